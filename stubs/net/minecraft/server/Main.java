// Stand-in for the dedicated server with Forge and Mixin, run from the console.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import io.tordavik.eptalistmod.forge.EptalistmodForge;
import io.tordavik.eptalistmod.mixin.CommandsMixin;
import io.tordavik.eptalistmod.mixin.PlayerListMixin;

import java.lang.reflect.AccessibleObject;
import java.net.SocketAddress;
import java.util.Scanner;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Main {
    public final CommandDispatcher<CommandSourceStack> dispatcher;
    private final PlayerList players = new PlayerList();
    private final PlayerListMixin login = new PlayerListMixin() {
        public boolean m_11303_(GameProfile profile) {
            return players.m_11303_(profile);
        }
    };
    private final Consumer<String> out;

    public Main(Consumer<String> out) throws ReflectiveOperationException {
        this.out = out;
        new EptalistmodForge();
        dispatcher = (CommandDispatcher<CommandSourceStack>) open(Commands.class.getDeclaredField("f_82090_")).get(new Commands());
        // Mixin would apply CommandsMixin into Commands at class load; here a separate instance
        // gets the dispatcher by reflection, and onInit is called by hand.
        CommandsMixin mixin = new CommandsMixin();
        open(CommandsMixin.class.getDeclaredField("f_82090_")).set(mixin, dispatcher);
        mixin.onInit(Commands.CommandSelection.DEDICATED, new CallbackInfo());
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }

    public void handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].equals("login")) {
                CallbackInfoReturnable<Component> cir = new CallbackInfoReturnable<>();
                // The login check is called directly on an anonymous PlayerListMixin with a null
                // address, rather than by the server during a real login.
                open(PlayerListMixin.class.getDeclaredMethod("checkWhitelist", SocketAddress.class, GameProfile.class, CallbackInfoReturnable.class))
                        .invoke(login, null, new GameProfile(words[1]), cir);
                out.accept(words[1] + (cir.getReturnValue() == null ? " joined the game" : " was kicked: " + cir.getReturnValue().getString()));
            } else if (words[0].equals("op")) {
                players.ops.add(words[1]);
                out.accept("Made " + words[1] + " a server operator");
            } else {
                dispatcher.execute(line, new CommandSourceStack(4, reply -> out.accept(reply.getString())));
            }
        } catch (Exception e) {
            out.accept("Error: " + e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        Main server = new Main(System.out::println);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            server.handle(in.nextLine());
        }
    }
}
