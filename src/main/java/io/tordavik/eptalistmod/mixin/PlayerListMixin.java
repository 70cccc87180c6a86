/*
 * Gates logins at the start of PlayerList.canPlayerLogin. Returning without setting a value lets
 * the normal checks run, while setting one cancels them and rejects the player with that message.
 * A player passes when the profile is null, when the whitelist is disabled, when skip_to_op is set
 * and the player is an operator, or when the name is in the active list. Otherwise the active
 * mode's kick message is used.
 */
package io.tordavik.eptalistmod.mixin;

import com.mojang.authlib.GameProfile;

import io.tordavik.eptalistmod.Config;
import io.tordavik.eptalistmod.Eptalistmod;

import java.net.SocketAddress;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerList.class)
public abstract class PlayerListMixin {
	// Whether the profile is an operator
	@Shadow public abstract boolean m_11303_(GameProfile profile);

	@Inject(method = "canPlayerLogin", at = @At("HEAD"), cancellable = true)
	private void checkWhitelist(SocketAddress socketAddress,
						GameProfile gameProfile,
						CallbackInfoReturnable<Component> cir) {
		try {
			if (gameProfile != null) {
				Config config = Eptalistmod.config.get();

				if (config.enable) {
					if (!(config.skip_to_op && m_11303_(gameProfile))) {
						if (Eptalistmod.list.is(gameProfile.getName())) {
							return;
						}
					} else {
						return;
					}
				} else {
					return;
				}

				cir.setReturnValue(new TextComponent(Eptalistmod.mode.kick_msg));
			}
		} catch (Exception e) {
			e.printStackTrace();
			cir.setReturnValue(new TextComponent("Internal server error."));
		}
	}
}
