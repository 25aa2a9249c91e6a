// Stand-in for Brigadier: told of each command run and its result.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface ResultConsumer<S> {
	void onCommandComplete(CommandContext<S> context, boolean success, int result);
}
