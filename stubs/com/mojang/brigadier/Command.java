// Stand-in for Brigadier's Command: only what LookInfo calls; not the real Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
    int run(CommandContext<S> context);
}
