// Stand-in for Minecraft's player list: knows the operators.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.HashSet;
import java.util.Set;

public class PlayerList {
    public final Set<String> ops = new HashSet<>();

    public boolean m_11303_(GameProfile profile) {
        return ops.contains(profile.getName());
    }
}
