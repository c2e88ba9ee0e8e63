// Stand-in for the Advista ad SDK's load parameters and their builder.
package com.jiaads.advista.sdk;

public class AdLoadParams {
    String sposId;
    boolean mute;
    int width;
    int height;
    String extraInfo;

    public static class Builder {
        private final AdLoadParams params = new AdLoadParams();

        public Builder setSposId(String sposId) {
            params.sposId = sposId;
            return this;
        }

        public Builder setMute(boolean mute) {
            params.mute = mute;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            params.extraInfo = extraInfo;
            return this;
        }

        public AdLoadParams build() {
            return params;
        }
    }
}
