// Stand-in for Brigadier's CommandDispatcher: only what LookInfo calls; not the real Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

/** Literal commands without arguments, the only kind LookInfo registers. */
public final class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command.getCommand());
    }

    public int execute(String input, S source) {
        Command<S> command = commands.get(input.trim());
        if (command == null) {
            // Brigadier throws CommandSyntaxException here instead.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source));
    }
}
