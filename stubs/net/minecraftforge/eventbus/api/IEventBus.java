// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
	private final List<Consumer<Object>> listeners = new ArrayList<>();

	public void register(Object target) {
		for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == target instanceof Class)
				listeners.add(event -> { if (method.getParameterTypes()[0].isInstance(event)) invoke(method, target, event); });
	}

	/**
	 * Unlike Forge, the event type is not read, so this listener gets every post.
	 */
	public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }

	public void post(Object event) {
		for (Consumer<Object> listener : listeners)
			try { listener.accept(event); } catch (ClassCastException e) { if (!e.getStackTrace()[0].getClassName().equals(IEventBus.class.getName())) throw e; }
	}

	private static void invoke(Method method, Object target, Object event) {
		try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
	}
}
