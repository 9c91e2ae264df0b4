/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves. Only what the app calls.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers an event to the registered methods whose tag matches and whose parameter takes the event,
 * on the main thread.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<Subscription>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        for (Class<?> type = subscriber.getClass(); type != null && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscriptions.remove(subscription);
            }
        }
    }

    public void post(Object event, String tag) {
        for (Subscription subscription : subscriptions) {
            if (subscription.tag.equals(tag) && subscription.method.getParameterTypes()[0].isInstance(event)) {
                // Here delivery always ends on the main thread, either at once or through a posted
                // Handler. AndroidEventBus differs: a subscriber's mode there can also pick the
                // posting thread or a background thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    subscription.deliver(event);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Delivery(subscription, event));
                }
            }
        }
    }

    private static class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }

        void deliver(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static class Delivery implements Runnable {
        final Subscription subscription;
        final Object event;

        Delivery(Subscription subscription, Object event) {
            this.subscription = subscription;
            this.event = event;
        }

        @Override
        public void run() {
            subscription.deliver(event);
        }
    }
}
