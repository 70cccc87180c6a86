/*
 * Forge entry point: it creates the config/eptalist folder if absent, points the shared config at
 * config.json inside it, and then runs init.
 */
package io.tordavik.eptalistmod.forge;

import io.tordavik.eptalistmod.Config;
import io.tordavik.eptalistmod.Eptalistmod;

import java.io.File;

import net.minecraftforge.fml.common.Mod;

@Mod(Eptalistmod.MOD_ID)
public final class EptalistmodForge {
    public EptalistmodForge() {
        File data = getDataFolder();

        if (!data.exists()) {
            data.mkdirs();
        }

        // This must come before init, which loads through this container.
        Eptalistmod.config = new Config.ConfigContainer(new File(data, "config.json"));
        Eptalistmod.init();
    }


    public static File getDataFolder() {
        return new File("./config/eptalist");
    }
}
