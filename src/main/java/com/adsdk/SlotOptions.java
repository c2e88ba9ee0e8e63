/*
 * What a copy of a slot changes: the slot id (null keeps the copied slot's).
 */
package com.adsdk;

public class SlotOptions {

    public final String slotId;

    public SlotOptions(String slotId) {
        this.slotId = slotId;
    }
}
