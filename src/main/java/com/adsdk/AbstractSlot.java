/*
 * Base of the slots that are themselves ad slots. Their state is their flags and the listeners attached to them:
 * copy makes a new ad slot with this one's settings and state, and
 * copyStateTo hands the state to another slot.
 */
package com.adsdk;

import com.tk.adsdk.lib.model.AdSlot;

public abstract class AbstractSlot extends AdSlot {

    protected int flags;

    protected AbstractSlot(int flags) {
        this.flags = flags;
    }

    public AdSlot copy(SlotOptions options) {
        AdSlot copy = new AdSlot.Builder()
                .setPtgSlotId(getPtgSlotId())
                .setAdLoadType(getAdLoadType())
                .setExpressViewAcceptedDpSize(getExpressViewAcceptedWidth(), getExpressViewAcceptedHeight())
                .setSelfRender(isSelfRender())
                .setRewardName(getRewardName())
                .setRewardAmount(getRewardAmount())
                .setUserID(getUserID())
                .setMediaExtra(getMediaExtra())
                .build();
        return copyStateTo(copy);
    }

    public AdSlot copyStateTo(AdSlot target) {
        for (Object listener : attachedListeners) {
            target.attachListener(listener);
        }
        if (target instanceof AbstractSlot) {
            ((AbstractSlot) target).flags = flags;
        }
        return target;
    }
}
