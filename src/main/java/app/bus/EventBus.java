/*
 * Routes topic events to callbacks registered per presenter, all under the lock of the subscribers
 * map. subscribe stores a callback under its presenter's toString() key and unsubscribe removes
 * it. publish$default does one of three things: it runs the first callback, runs every callback,
 * or, when nobody listens and holding is asked for, parks the topic in pendingTopics. A parked
 * topic is delivered once to the next callback subscribed to it, so pendingTopics changes only
 * inside that same lock.
 */
package app.bus;

import es.bridavia.tienda.bus.Topic;
import es.bridavia.tienda.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class EventBus {
    /**
     * Maps each topic to an insertion-ordered map from presenter key to callback; that order
     * decides which callback counts as first for single delivery.
     */
    public final LinkedHashMap subscribers = new LinkedHashMap();
    /**
     * Holds topics published with holding while they had no subscriber; it is a set, so several
     * held publishes of one topic collapse into one delivery.
     */
    public final LinkedHashSet pendingTopics = new LinkedHashSet();

    /**
     * Bits of i select defaults: bit 2 resets z (single delivery) and bit 4 resets z2 (hold) to
     * false. With i = 6 both end up false whatever was passed, so the call broadcasts and simply
     * drops the event when no one listens.
     */
    public static void publish$default(EventBus eventBus, Topic topic, boolean z, boolean z2, int i) {
        boolean z3;
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        eventBus.getClass();
        synchronized (eventBus.subscribers) {
            Map map = (Map) eventBus.subscribers.get(topic);
            if (((map == null || map.isEmpty()) ? 1 : 0) != 0 && z2) {
                // Nobody listens yet: delivered to the next subscriber of this topic.
                eventBus.pendingTopics.add(topic);
            } else {
                if (z) {
                    z3 = true;
                } else {
                    if (z) {
                        throw new NoWhenBranchMatchedException();
                    }
                    z3 = false;
                }
                if (z3) {
                    // Notifies a single subscriber of the topic.
                    LinkedHashMap linkedHashMap = eventBus.subscribers;
                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) linkedHashMap.get(topic);
                    Set setKeySet = linkedHashMap2 != null ? linkedHashMap2.keySet() : null;
                    if (setKeySet != null && !setKeySet.isEmpty()) {
                        LinkedHashMap linkedHashMap3 = (LinkedHashMap) linkedHashMap.get(topic);
                        Function0 function0 = linkedHashMap3 != null ? (Function0) linkedHashMap3.get(CollectionsKt.first(setKeySet)) : null;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                } else {
                    LinkedHashMap linkedHashMap4 = (LinkedHashMap) eventBus.subscribers.get(topic);
                    if (linkedHashMap4 != null) {
                        // Callbacks run on this thread with the lock held, so one that subscribes
                        // or unsubscribes would change this map mid-loop; iterating a copy avoids
                        // a ConcurrentModificationException.
                        for (Object entry : new ArrayList(linkedHashMap4.entrySet())) {
                            ((Function0) ((Map.Entry) entry).getValue()).invoke();
                        }
                    }
                }
            }
        }
    }

    public final void subscribe(Object basePresenter, Topic topic, Function0 function0) {
        boolean z;
        topic.getClass();
        function0.getClass();
        synchronized (this.subscribers) {
            Map map = (LinkedHashMap) this.subscribers.get(topic);
            // A missing or empty map is replaced by a fresh one-entry map; otherwise the callback
            // joins the existing map, and a presenter whose toString() matches an earlier key
            // replaces that callback in its old position.
            if (map != null && !map.isEmpty()) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                String key = basePresenter.toString();
                Pair[] pairs = {new Pair(key, function0)};
                LinkedHashMap topicSubscribers = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(1));
                kotlin.collections.MapsKt.putAll(topicSubscribers, pairs);
                this.subscribers.put(topic, topicSubscribers);
            } else {
                if (z) {
                    throw new NoWhenBranchMatchedException();
                }
                map.put(basePresenter.toString(), function0);
            }
            // The topic leaves the pending set before the callback runs, so the held event reaches
            // only this subscriber, and only once.
            if (this.pendingTopics.contains(topic)) {
                this.pendingTopics.remove(topic);
                function0.invoke();
            }
        }
    }

    public final void unsubscribe(BasePresenter basePresenter, Topic topic) {
        synchronized (this.subscribers) {
            Map map = (LinkedHashMap) this.subscribers.get(topic);
            // Only this presenter's entry goes; an emptied topic map stays in place, and subscribe
            // treats it like a missing one.
            Function0 function0 = map != null ? (Function0) map.remove(basePresenter.toString()) : null;
        }
    }
}
