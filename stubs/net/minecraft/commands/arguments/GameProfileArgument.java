// Stand-in for Minecraft's player name argument.
package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;
import java.util.function.Function;

public class GameProfileArgument {
    public static Function<String, GameProfile> m_94584_() {
        return GameProfile::new;
    }

    public static List<GameProfile> m_94590_(CommandContext<?> ctx, String name) {
        // Always exactly one unchecked profile, whereas Minecraft's version may resolve several or
        // fail.
        return List.of((GameProfile) ctx.arguments().get(name));
    }
}
