// Stand-in for Mixin's callback handle with a return value.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R value;

    /**
     * Only stores the value; Mixin's also cancels the call.
     */
    public void setReturnValue(R value) {
        this.value = value;
    }

    public R getReturnValue() {
        return value;
    }
}
