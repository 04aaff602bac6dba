/*
 * Stand-in for the Aliyun VOD upload SDK's VodSessionCreateInfo (SDK not served): one upload of a video and its
 * cover image. The STS credentials, request id, transcoding flag, video info and part size belong to the VOD
 * service and are accepted as they are; the stand-in client uses the two paths and the HTTP config.
 */
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {

    private String imagePath;
    private String videoPath;
    private VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig();

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public VodHttpClientConfig getVodHttpClientConfig() {
        return vodHttpClientConfig;
    }

    public static class Builder {

        private final VodSessionCreateInfo info = new VodSessionCreateInfo();

        public Builder setImagePath(String path) {
            info.imagePath = path;
            return this;
        }

        public Builder setVideoPath(String path) {
            info.videoPath = path;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            return this;
        }

        public Builder setRequestID(String requestID) {
            return this;
        }

        public Builder setIsTranscode(boolean transcode) {
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo svideoInfo) {
            return this;
        }

        public Builder setPartSize(long partSize) {
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            info.vodHttpClientConfig = config;
            return this;
        }

        public VodSessionCreateInfo build() {
            return info;
        }
    }
}
