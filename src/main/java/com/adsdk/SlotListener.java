/*
 * A slot that takes listeners and belongs to a shared registry.
 */
package com.adsdk;

public interface SlotListener<T> {

    SlotListener<T> addListener(SlotEvent listener);

    ListenerRegistry getRegistry();
}
