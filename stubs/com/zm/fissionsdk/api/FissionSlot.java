/*
 * Stand-in for the Fission ad SDK's ad request: slot id, slot type, express type, count and context.
 */
package com.zm.fissionsdk.api;

import android.content.Context;

public class FissionSlot {
    Context context;
    String requestId;
    String slotId;
    int slotType;
    int expressType;
    int count;

    public static class Builder {
        private final FissionSlot slot = new FissionSlot();

        public Builder setContext(Context context) {
            slot.context = context;
            return this;
        }

        public Builder setRequestId(String requestId) {
            slot.requestId = requestId;
            return this;
        }

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setSlotType(int slotType) {
            slot.slotType = slotType;
            return this;
        }

        public Builder setExpressType(int expressType) {
            slot.expressType = expressType;
            return this;
        }

        public Builder setCount(int count) {
            slot.count = count;
            return this;
        }

        public FissionSlot build() {
            return slot;
        }
    }
}
