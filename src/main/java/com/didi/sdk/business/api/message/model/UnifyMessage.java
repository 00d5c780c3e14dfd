/*
 * Wraps one pushed message as its metadata fields plus a body of type T that Gson parses from
 * JSON. One constructor copies the metadata from a protobuf UnifyReq and parses its msg_body
 * string. The other has no metadata source, so it fills the UnifyReq default constants and empty
 * strings and parses the whole JSONObject as the body. Both take Gson's target type from
 * TypeResolver.resolveType applied to the listener, which ties T to that listener. Parse failures
 * are not caught, so a caller gets JsonParseException from the constructor instead of a half-built
 * message.
 */
package com.didi.sdk.business.api.message.model;

import com.didi.sdk.business.api.message.MessageListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * Unified request model with generic parameter holding the body in it.
 */
public final class UnifyMessage<T> {
    private static final String LOG_PREFIX = "DmcMsg -> ";

    /**
     * Metadata fields are copied straight from req with no checks, so whatever req carries,
     * including nulls in boxed fields, is what the message holds.
     */
    public UnifyMessage(final UnifyReq req, final MessageListener<T> type)
            throws JsonParseException {
        id = req.id;
        msgId = req.msg_id;
        msgType = req.msg_type;
        businessId = req.business_id;
        expireTime = req.expire_time;
        level = req.level;
        media = req.media;
        final String strResult = req.msg_body;
        // Gson returns null for a null or empty msg_body, so body can be null without an
        // exception. Malformed JSON throws JsonSyntaxException, a subclass of JsonParseException,
        // which leaves this constructor.
        body = new Gson().fromJson(strResult,
                TypeResolver.resolveType(type));
    }

    /**
     * Used when the payload arrives as raw JSON with no envelope: identifiers and expiry take
     * UnifyReq's defaults, and the text fields become empty strings, never null.
     */
    public UnifyMessage(final JSONObject object,
            final MessageListener<T> type) throws JsonParseException {
        id = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        // The whole object is serialized, so every top-level key maps onto T, not a nested
        // msg_body field.
        final String content = object.toString();
        body = new Gson().fromJson(content, TypeResolver.resolveType(type));
    }

    /**
     * Id
     */
    public Integer id;

    /**
     * Message id
     */
    public String msgId;

    /**
     * Message type
     */
    public String msgType;

    /**
     * Business id
     */
    public Integer businessId;

    /**
     * Expire time
     */
    public Integer expireTime;

    /**
     * Message level
     */
    public String level;

    /**
     * Delivery media
     */
    public String media;

    /**
     * Request body
     */
    public T body;

    /**
     * Error definition.
     */
    public @interface ErrorCode {
        /**
         * Network error
         */
        int ERROR_NETWORK = 10061;

        /**
         * Server error
         */
        int ERROR_SERVER = 10011;

        /**
         * Not login
         */
        int ERROR_NOT_LOGIN = 990005;

        /**
         * Parsing error
         */
        int ERROR_PARSE = 991001;

        /**
         * Data error
         */
        int ERROR_DATA = 991002;

        /**
         * Authentication error
         */
        int ERROR_AUTH = 991003;

        /**
         * Unknown error
         */
        int ERROR_UNKNOWN = 90001;

        /**
         * http cancel
         */
        int ERROR_CANCELED = 10034;

        /**
         * network timeout
         * */
        int NETWORK_TIMEOUT = 90000;

        /**
         * retry
         * */
        int ERROR_RETRY = 15000;

        /**
         * location
         * */
        int ERROR_LOCATION = 16000;
    }
}
