/*
 * A listener on a slot's events. The code here only collects such listeners and hands them on between slots.
 */
package com.adsdk;

public interface SlotEvent {
}
