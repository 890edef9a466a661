// Stand-in: Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    /**
     * Returns nothing here, unlike Brigadier, which returns the built command node.
     */
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) node = node == null || !node.requirement.test(source) ? null : node.children.get(word);
        if (node == null || node.command == null || !node.requirement.test(source)) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source));
    }
}
