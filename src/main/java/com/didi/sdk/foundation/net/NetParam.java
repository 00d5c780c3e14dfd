/*
 * Describes one request and is built only through Builder. NetService reads its package-private
 * fields to form the URL, the form body and the thread that gets the reply.
 */
package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the app's server: where it goes, its form params and the thread of its reply.
 */
public final class NetParam {
    final String baseUrl;
    final String path;
    final Map<String, Object> params;
    final ThreadType threadType;

    private NetParam(Builder builder) {
        baseUrl = builder.baseUrl;
        path = builder.path;
        // This is the builder's own map, not a copy, so params added to the builder after build()
        // also appear in this request.
        params = builder.params;
        threadType = builder.threadType;
    }

    public static final class Builder {
        /**
         * Stays null unless set; NetService then uses its configured base URL.
         */
        private String baseUrl;
        private String path = "";
        /**
         * LinkedHashMap keeps insertion order, which becomes the order of the form fields. A
         * repeated key replaces the value but keeps its first place.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * Replies go to the main thread unless WORKER is chosen.
         */
        private ThreadType threadType = ThreadType.MAIN;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Same as setPath.
         */
        public Builder apiName(String apiName) {
            return setPath(apiName);
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * A null value is stored, but NetService leaves it out of the form body.
         */
        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addParams(Map<String, ?> values) {
            params.putAll(values);
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }
    }
}
