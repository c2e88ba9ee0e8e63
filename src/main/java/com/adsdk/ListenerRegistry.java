/*
 * The shared registry of slots: entries maps each registered slot to its parent. A listener dispatched to the
 * registry is kept and handed to every slot that registers later.
 */
package com.adsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListenerRegistry {

    public final Map<SlotListener<?>, SlotListener<?>> entries = new LinkedHashMap<>();
    private final Set<SlotEvent> dispatched = new LinkedHashSet<>();

    public void register(SlotListener<?> parent, SlotListener<?> slot) {
        List<SlotEvent> known;
        synchronized (entries) {
            entries.put(slot, parent);
            known = new ArrayList<>(dispatched);
        }
        for (SlotEvent listener : known) {
            slot.addListener(listener);
        }
    }

    public void dispatch(SlotEvent listener) {
        synchronized (entries) {
            dispatched.add(listener);
        }
    }
}
