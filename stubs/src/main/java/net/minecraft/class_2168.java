// Stand-in: Minecraft's ServerCommandSource.
package net.minecraft;

public record class_2168(class_1657 player, int level) {
    public boolean method_9259(int required) { return level >= required; }

    /**
     * Ignores broadcast; Minecraft also informs operators.
     */
    public void method_9226(java.util.function.Supplier<class_2561> feedback, boolean broadcast) { player.method_43496(feedback.get()); }
}
