// Stand-in for Mixin's callback handle.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * Unlike Mixin's, this has no cancel().
 */
public class CallbackInfo {
}
