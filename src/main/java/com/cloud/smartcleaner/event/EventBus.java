package com.cloud.smartcleaner.event;

import d.a.a.j.c_2;

/**
 * Process-wide event hub; popups post events here and subscribers receive them by event class.
 */
public class EventBus {
    private final c_2<Object> bus;

    /**
     * The holder class is loaded on the first getInstance call, so the bus is built lazily and
     * only once.
     */
    private static class SingletonHolder {
        public static volatile EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private EventBus() {
        bus = d.a.a.j.a_2.e().d();
    }

    public void post(Object event) {
        // Events are passed on only when this check on the bus holds; otherwise they are dropped.
        if (bus.c()) {
            bus.b(event);
        }
    }

    /**
     * Same stream as toObservable, plus two scheduler hops added to the chain.
     */
    public <T> d.a.a.b.c_2<T> observe(Class<T> eventType) {
        return bus.b(eventType).b(d.a.a.i.a_2.b()).a(d.a.a.a.b.b_2.b());
    }

    /**
     * The raw typed stream, with no scheduler changes.
     */
    public <T> d.a.a.b.c_2<T> toObservable(Class<T> eventType) {
        return bus.b(eventType);
    }
}
