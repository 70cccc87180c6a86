// Stand-in for Minecraft's ID argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument {
    public static Function<String, ResourceLocation> m_106984_() {
        // Accepts any word, whereas Minecraft rejects IDs with invalid characters.
        return ResourceLocation::new;
    }

    public static ResourceLocation m_107011_(CommandContext<?> ctx, String name) {
        return (ResourceLocation) ctx.arguments().get(name);
    }
}
