// Stand-in for Forge's event bus: listeners by type and priority, static registration of classes,
// instance registration of objects, cancellation.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call, long order) {
	}

	private final List<Listener> listeners = new ArrayList<>();
	private long counter;

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
			// A method annotated with @SubscribeEvent that has the wrong number of parameters is
			// skipped silently here, and so is one whose parameter is not an Event. Forge's bus
			// throws IllegalArgumentException when it registers such a method.
			if (ann == null || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1)
				continue;
			Class<?> type = m.getParameterTypes()[0];
			if (!Event.class.isAssignableFrom(type))
				continue;
			Type generic = null;
			if (m.getGenericParameterTypes()[0] instanceof ParameterizedType pt)
				generic = pt.getActualTypeArguments()[0];
			Object receiver = isClass ? null : target;
			m.setAccessible(true);
			add(type, generic, ann.priority(), ann.receiveCanceled(), e -> {
				try {
					m.invoke(receiver, e);
				} catch (InvocationTargetException ex) {
					if (ex.getCause() instanceof RuntimeException re)
						throw re;
					if (ex.getCause() instanceof Error er)
						throw er;
					throw new RuntimeException(ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new RuntimeException(ex);
				}
			});
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(eventType, null, priority, receiveCancelled, e -> consumer.accept((T) e));
	}

	private synchronized void add(Class<?> type, Type generic, EventPriority p, boolean rc, Consumer<Event> call) {
		listeners.add(new Listener(type, generic, p, rc, call, counter++));
		listeners.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
	}

	@Override
	public boolean post(Event event) {
		List<Listener> snapshot;
		synchronized (this) {
			snapshot = new ArrayList<>(listeners);
		}
		for (Listener l : snapshot) {
			if (!l.type.isInstance(event))
				continue;
			if (l.generic != null && event instanceof GenericEvent<?> ge && !(l.generic instanceof WildcardType) && !l.generic.equals(ge.getGenericType()))
				continue;
			if (event.isCanceled() && !l.receiveCanceled)
				continue;
			l.call.accept(event);
		}
		return event.isCanceled();
	}
}
