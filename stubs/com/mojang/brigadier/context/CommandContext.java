// Stand-in for Brigadier's CommandContext: only what LookInfo calls; not the real Brigadier.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
