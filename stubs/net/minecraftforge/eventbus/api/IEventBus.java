// Stand-in for the mod loader's IEventBus: listeners by event type, and posting an event to them.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Listener<?>> listeners = new ArrayList<>();

    private record Listener<T>(Class<T> type, Consumer<T> action) {
        void offer(Object event) {
            if (type.isInstance(event)) action.accept(type.cast(event));
        }
    }

    public <T> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener<>(type, listener));
    }

    /** Takes the static @SubscribeEvent methods of the class. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                addListener(method.getParameterTypes()[0], event -> invoke(method, event));
            }
        }
    }

    private static void invoke(Method method, Object event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Listeners run in the order they were added, with no priorities or cancellation, and nothing
     * is returned; the mod loader's bus orders listeners by priority and reports whether the event
     * was cancelled.
     */
    public void post(Object event) {
        for (Listener<?> listener : List.copyOf(listeners)) listener.offer(event);
    }
}
