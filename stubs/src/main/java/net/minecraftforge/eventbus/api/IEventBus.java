// Stand-in for Forge's event bus: the bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	void register(Object target);

	<T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

	/**
	 * Forge works out the event type from the consumer. This stub throws instead.
	 */
	default <T extends Event> void addListener(Consumer<T> consumer) {
		throw new UnsupportedOperationException("addListener needs the event class in this stand-in");
	}

	boolean post(Event event);
}
