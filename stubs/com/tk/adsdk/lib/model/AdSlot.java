/*
 * Stand-in for the Fanwei ad SDK's ad slot: the request's settings, made by the Builder. attachListener keeps the
 * objects attached to the slot; a subclass reads them as the slot's state.
 */
package com.tk.adsdk.lib.model;

import java.util.ArrayList;
import java.util.List;

public class AdSlot {
    private String slotId = "";
    private PtgAdLoadType adLoadType = PtgAdLoadType.LOAD;
    private int width;
    private int height;
    private boolean selfRender;
    private String rewardName;
    private int rewardAmount;
    private String userId;
    private String mediaExtra;
    protected final List<Object> attachedListeners = new ArrayList<>();

    protected AdSlot() {
    }

    public void attachListener(Object listener) {
        attachedListeners.add(listener);
    }

    public String getPtgSlotId() {
        return slotId;
    }

    public PtgAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public int getExpressViewAcceptedWidth() {
        return width;
    }

    public int getExpressViewAcceptedHeight() {
        return height;
    }

    public boolean isSelfRender() {
        return selfRender;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getUserID() {
        return userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setPtgSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setAdLoadType(PtgAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public Builder setExpressViewAcceptedDpSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setSelfRender(boolean selfRender) {
            slot.selfRender = selfRender;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
