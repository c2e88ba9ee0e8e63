// Stand-in for the GDT ad SDK's server-side reward verification options: the user id a reward is paid to.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public final String userId;

    private ServerSideVerificationOptions(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        private String userId;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId);
        }
    }
}
