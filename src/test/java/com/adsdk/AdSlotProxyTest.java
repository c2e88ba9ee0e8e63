/*
 * Checks how AdSlotProxy objects register in a shared ListenerRegistry and share listeners. Each
 * proxy is keyed under its parent, with the root under null. A listener added to the root reaches
 * each registered proxy once, even when added twice, and proxies created later inherit it. Copies
 * keep the same slot reference, parent and listeners.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tk.adsdk.lib.model.AdSlot;

import org.junit.Test;

import java.util.List;

public class AdSlotProxyTest {
    private final ListenerRegistry registry = new ListenerRegistry();
    private final AdSlot slot = new AdSlot.Builder().setPtgSlotId("s1").build();
    private final AdSlotProxy root = new AdSlotProxy(null, slot, registry);
    private final AdSlotProxy child = new AdSlotProxy(root, new AdSlot.Builder().build(), registry);
    private final SlotEvent listener = new SlotEvent() { };

    @Test
    public void registersUnderItsParentAndForwardsAListenerOnceToEveryKey() {
        // The registry keeps insertion order, so root comes before child.
        assertEquals(List.of(root, child), List.copyOf(registry.entries.keySet()));
        assertSame(root, registry.entries.get(child));
        // Added twice on purpose: each list must still hold the listener only once.
        root.addListener(listener).addListener(listener);
        AdSlotProxy late = new AdSlotProxy(child, slot, registry);
        assertEquals(List.of(List.of(listener), List.of(listener), List.of(listener)),
                List.of(List.copyOf(root.listeners), List.copyOf(child.listeners), List.copyOf(late.listeners)));
    }

    @Test
    public void copiesCarryTheSlotReferenceAndListeners() {
        child.addListener(listener);
        AdSlotProxy copy = (AdSlotProxy) child.copy(new SlotOptions());
        assertSame(child.slotRef, copy.slotRef);
        assertSame(root, registry.entries.get(copy));
        AdSlotProxy target = new AdSlotProxy(null, new AdSlot.Builder().build(), new ListenerRegistry());
        // copyStateTo returns its argument and carries the root's slot into a proxy from a
        // different registry.
        assertSame(target, root.copyStateTo(target));
        assertSame(slot, target.slotRef.get());
        assertEquals(List.of(listener), List.copyOf(copy.listeners));
        assertEquals(List.of(listener), List.copyOf(target.listeners));
    }
}
