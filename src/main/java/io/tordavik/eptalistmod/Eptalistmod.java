/*
 * Holds the mod's shared state and its command tree. init loads the config, rebuilds the list of
 * mode IDs, picks the mode whose ID matches the config's current ID, and builds that mode's
 * storage by reflection. The static config, list and mode fields are then read by the commands and
 * by the login check. config must be assigned before init runs, and the mode command saves the
 * config before running init again so that the new choice is what gets loaded.
 */
package io.tordavik.eptalistmod;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import io.tordavik.eptalistmod.storge.Data;
import io.tordavik.eptalistmod.storge.Storge;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public final class Eptalistmod {
    public static final Logger LOGGER = Logger.getLogger("EptaList");
    public static final String MOD_ID = "eptalistmod";

    /**
     * Assigned by the platform entry point before the first init call; init uses it without a null
     * check.
     */
    public static Config.ConfigContainer config;
    public static Data<String> list;
    public static Config.Mode mode;

    /**
     * IDs of every configured mode, rebuilt by each init; the mode command accepts only IDs found
     * here.
     */
    public static List<ResourceLocation> identifiers = new ObjectArrayList<>();


    public static void init() {
        // Clearing first stops IDs from an earlier load surviving once their modes are removed
        // from the config.
        config.load(); identifiers.clear();

        for (Config.Mode mode: config.get().modes) {
            identifiers.add(mode.id);
        }

        // The selected mode ID; if no mode matches it, init fails and the previous mode and list
        // stay in effect.
        ResourceLocation id = config.get().curent;
        Config.Mode selected = null;

        for (Config.Mode mode: config.get().modes) {
            if (mode.id.equals(id)) {
                selected = mode;
                break;
            }
        }

        try {
            // The storage class named by the mode needs a public constructor taking a Map, and it
            // receives the mode's data map. If construction throws, neither list nor mode is
            // assigned, so both keep their previous values.
            Eptalistmod.list = Storge.find(selected.storage).getConstructor(Map.class).newInstance(selected.data);
            Eptalistmod.mode = selected;
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed and rethrown wrapped; the reload command turns them into a
            // failure message.
            throw new IllegalStateException(e);
        }

        LOGGER.log(Level.INFO, "Mod Configuration Loaded.");
    }

    public static final Component WHITELIST_ON = new TextComponent("Whitelist ").m_7220_(new TextComponent("on").m_130940_(ChatFormatting.GREEN).m_130946_("."));
    public static final Component WHITELIST_OFF = new TextComponent("Whitelist ").m_7220_(new TextComponent("off").m_130940_(ChatFormatting.RED).m_130946_("."));

    public static void registerCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("eptalist").requires((source) -> {
                return source.m_6761_(2);
            }).then(
                Commands.m_82127_("off").executes((ctx) -> {
                    // Only the in-memory flag changes, and no save is made here, unlike in the
                    // mode command.
                    config.get().enable = false;
                    ctx.getSource().m_81354_(WHITELIST_OFF, true);
                    return 1;
                })
            ).then(
                Commands.m_82127_("on").executes((ctx) -> {
                    config.get().enable = true;
                    ctx.getSource().m_81354_(WHITELIST_ON, true);
                    return 1;
                })
            ).then(
                Commands.m_82127_("add").then(
                    Commands.m_82129_("players", GameProfileArgument.m_94584_()).executes((ctx) -> {
                        TextComponent component = new TextComponent("");

                        // Each name is coloured by what addUser returns and followed by a space.
                        // For example, if it returns true for A and false for B, A shows green and
                        // B shows red.
                        for (GameProfile profile : GameProfileArgument.m_94590_(ctx, "players")) {
                            boolean added = list.addUser(profile.getName());
                            component.m_7220_(new TextComponent(profile.getName()).m_130940_(added ? ChatFormatting.GREEN: ChatFormatting.RED)).m_130946_(" ");

                        }

                        ctx.getSource().m_81354_(new TextComponent("Add: ").m_7220_(component).m_130946_("."), true);

                        return 1;
                    })
                )
            ).then(
                Commands.m_82127_("remove").then(
                    Commands.m_82129_("players", GameProfileArgument.m_94584_()).executes((ctx) -> {
                        TextComponent component = new TextComponent("");

                        for (GameProfile profile : GameProfileArgument.m_94590_(ctx, "players")) {
                            // Uses the same colouring as add, driven by the boolean that
                            // removeUser returns.
                            boolean removed = list.removeUser(profile.getName());
                            component.m_7220_(new TextComponent(profile.getName()).m_130940_(removed ? ChatFormatting.GREEN: ChatFormatting.RED)).m_130946_(" ");
                        }

                        ctx.getSource().m_81354_(new TextComponent("Removed: ").m_7220_(component).m_130946_("."), true);

                        return 1;
                    })
                )
            ).then(
                Commands.m_82127_("list").executes((ctx) -> {
                    // Shows the storage's toList contents in their default string form.
                    ctx.getSource().m_81354_(new TextComponent(list.toList().toString()), false);
                    return 1;
                })
            ).then(
                Commands.m_82127_("reload").executes((ctx) -> {
                    try {
                        // Any exception from init is caught here and reported as a failure instead
                        // of propagating.
                        init();
                        ctx.getSource().m_81354_(new TextComponent("Reload Success."), true);
                    } catch (Exception e) {
                        ctx.getSource().m_81354_(new TextComponent("Reload Fail."), true);
                    }
                    return 1;
                })
            ).then(
                Commands.m_82127_("mode").then(
                    Commands.m_82129_("mode", ResourceLocationArgument.m_106984_()).executes((ctx) -> {
                        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "mode");

                        // Only IDs seen by the last init are accepted, and the config is saved
                        // before init so that init's load reads the new current ID.
                        if (identifiers.contains(id)) {
                            config.get().curent = id;
                            config.save(); init();

                            ctx.getSource().m_81354_(new TextComponent("Mode set to: ").m_130946_(id.toString()), true);
                        } else {
                            ctx.getSource().m_81352_(new TextComponent("Invalid mode ID!"));
                        }

                        return 1;
                    })
                )
            )
        );
    }
}
