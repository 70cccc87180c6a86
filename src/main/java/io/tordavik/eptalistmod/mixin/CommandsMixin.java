/*
 * Hooks the server's command registry so that the eptalist commands are registered on its
 * dispatcher.
 */
package io.tordavik.eptalistmod.mixin;

import com.mojang.brigadier.CommandDispatcher;

import io.tordavik.eptalistmod.Eptalistmod;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Commands.class)
public class CommandsMixin {
	@Shadow @Final private CommandDispatcher<CommandSourceStack> f_82090_;
	
	/**
	 * Injecting at the constructor's tail means the shadowed dispatcher field has been assigned
	 * before registerCommand uses it.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	public void onInit(Commands.CommandSelection commandSelection, CallbackInfo ci) {
		Eptalistmod.registerCommand(f_82090_);
	}
}
