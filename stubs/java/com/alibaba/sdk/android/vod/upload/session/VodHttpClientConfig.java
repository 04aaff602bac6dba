/*
 * Stand-in for the Aliyun VOD upload SDK's VodHttpClientConfig (SDK not served): retries and timeouts of the
 * upload requests.
 */
package com.alibaba.sdk.android.vod.upload.session;

/**
 * Defaults are two retries and 15000 ms for each timeout. build hands back the builder's own
 * instance, so a setter called after build still changes the config already returned.
 */
public class VodHttpClientConfig {

    private int maxRetryCount = 2;
    private int connectionTimeout = 15000;
    private int socketTimeout = 15000;

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public static class Builder {

        private final VodHttpClientConfig config = new VodHttpClientConfig();

        public Builder setMaxRetryCount(int count) {
            config.maxRetryCount = count;
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            config.connectionTimeout = millis;
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            config.socketTimeout = millis;
            return this;
        }

        public VodHttpClientConfig build() {
            return config;
        }
    }
}
