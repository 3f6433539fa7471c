// Stand-in for FML's client setup event, posted on the mod bus once the client starts.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
