// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

import android.content.Context;

/** Settings for the service; the stand-in keeps them but does not use them. */
public class BmobConfig {

    final Context context;
    final String applicationId;
    final int connectTimeout;
    final int uploadBlockSize;
    final int fileExpiration;

    BmobConfig(Builder b) {
        context = b.context;
        applicationId = b.applicationId;
        connectTimeout = b.connectTimeout;
        uploadBlockSize = b.uploadBlockSize;
        fileExpiration = b.fileExpiration;
    }

    public static class Builder {
        private final Context context;
        private String applicationId;
        private int connectTimeout;
        private int uploadBlockSize;
        private int fileExpiration;

        public Builder(Context context) {
            // The application context is kept so an Activity is not held in a static field.
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setConnectTimeout(int seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public Builder setUploadBlockSize(int bytes) {
            this.uploadBlockSize = bytes;
            return this;
        }

        public Builder setFileExpiration(int seconds) {
            this.fileExpiration = seconds;
            return this;
        }

        public BmobConfig build() {
            return new BmobConfig(this);
        }
    }
}
