// Stand-in: Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.*;
import java.util.function.Predicate;

public class LiteralArgumentBuilder<S> {
    public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    public final String name;
    public Predicate<S> requirement = s -> true;
    public Command<S> command;

    public LiteralArgumentBuilder(String name) { this.name = name; }

    public LiteralArgumentBuilder<S> requires(Predicate<S> r) { requirement = r; return this; }
    /**
     * A same-named child replaces the old one here; Brigadier merges the two.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.name, child); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> c) { command = c; return this; }
}
