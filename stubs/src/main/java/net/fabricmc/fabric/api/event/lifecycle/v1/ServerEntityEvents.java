// Stand-in: Fabric API's ServerEntityEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ServerEntityEvents {
    /**
     * Lacks Fabric's invoker() on Event.
     */
    Event<Load> ENTITY_LOAD = new Event<>();

    interface Load { void onLoad(class_1297 entity, class_3218 world); }
}
