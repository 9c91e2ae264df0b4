// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

import android.content.Context;

/** Settings for the hosted service; the local store reads none of them. */
public class BmobConfig {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setConnectTimeout(int seconds) {
            return this;
        }

        public Builder setUploadBlockSize(int bytes) {
            return this;
        }

        public Builder setFileExpiration(int seconds) {
            return this;
        }

        /**
         * The config that build returns holds none of the values set through this builder, while
         * the SDK's builder carries them into the config.
         */
        public BmobConfig build() {
            return new BmobConfig();
        }
    }
}
