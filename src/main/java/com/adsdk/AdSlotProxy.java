/*
 * Wraps an AdSlot as a listener proxy that holds the slot only through a weak reference and
 * registers itself with a shared ListenerRegistry under its parent. A listener is added once to
 * the local set, then forwarded to every key in the registry and dispatched by it. Copying or
 * transferring state carries over the slot reference and the listener set.
 */
package com.adsdk;

import com.tk.adsdk.lib.model.AdSlot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AdSlotProxy extends AbstractSlot implements SlotListener<AdSlot> {
    public final SlotListener<?> parent;
    public WeakReference<AdSlot> slotRef;
    public final ListenerRegistry strongRegistry;
    public final LinkedHashSet listeners;

    /**
     * Attaches itself to the slot before it stores the weak reference. It registers with the
     * registry last, so every field is set when the registry sees it.
     */
    public AdSlotProxy(SlotListener<?> parentSlot, AdSlot initialSlot, ListenerRegistry registry) {
        super(0);
        this.listeners = new LinkedHashSet();
        this.parent = parentSlot;
        this.strongRegistry = registry;
        initialSlot.attachListener(this);
        this.slotRef = new WeakReference<AdSlot>(initialSlot);
        this.strongRegistry.register(parentSlot, this);
    }

    @Override
    public AdSlot copy(SlotOptions options) {
        AdSlot copied = super.copy(options);
        AdSlotProxy newProxy = new AdSlotProxy(this.parent, copied, this.strongRegistry);
        // Replaces the reference to the copied slot, so the new proxy points at the same slot as
        // this one.
        newProxy.slotRef = this.slotRef;
        newProxy.listeners.clear();
        synchronized (this.listeners) {
            newProxy.listeners.addAll(this.listeners);
        }
        return newProxy;
    }

    @Override
    public AdSlotProxy addListener(SlotEvent listener) {
        boolean added = false;
        synchronized (this.listeners) {
            if (!this.listeners.contains(listener)) {
                added = this.listeners.add(listener);
            }
        }
        if (added) {
            // Forward the new listener to every slot registered with the shared registry
            ArrayList<Object> keys = new ArrayList<Object>();
            synchronized (this.strongRegistry.entries) {
                keys.addAll(this.strongRegistry.entries.keySet());
            }
            for (Object key : keys) {
                ((SlotListener<?>) key).addListener(listener);
            }
            this.strongRegistry.dispatch(listener);
        }
        return this;
    }

    @Override
    public ListenerRegistry getRegistry() {
        return this.strongRegistry;
    }

    @Override
    public AdSlot copyStateTo(AdSlot target) {
        super.copyStateTo(target);
        // Plain AdSlot targets receive only the base state.
        if (target instanceof AdSlotProxy) {
            AdSlotProxy proxyTarget = (AdSlotProxy) target;
            proxyTarget.slotRef = this.slotRef;
            proxyTarget.listeners.clear();
            synchronized (this.listeners) {
                proxyTarget.listeners.addAll(this.listeners);
            }
        }
        return target;
    }
}
