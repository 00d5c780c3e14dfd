/*
 * Wire message for a unified push: id, msg_id, msg_type, business_id, expire_time, level, media
 * and msg_body under tags 1 to 8. Instances come either from the eight-argument constructor or
 * from Builder.build(). The builder path also hands the builder to Message. equals compares all
 * eight fields, and hashCode mixes them in tag order, caching the result in Message's hashCode
 * field. No field is checked or defaulted on construction, so unset fields read null rather than
 * the DEFAULT constants.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: a unified message, its body a JSON text.
 */
public final class UnifyReq extends Message {
    /**
     * The DEFAULT constants are not applied by any constructor or builder here, so a reader
     * wanting 0 for a null field must substitute it itself.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * Tag numbers 1 to 8 must match the sender's schema; a field whose tag differs stays null
     * after decoding.
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg_id;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg_type;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer business_id;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer expire_time;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String level;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String media;

    /**
     * Decoding yields only the raw string. Turning it into an object is up to the caller.
     */
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String msg_body;

    /**
     * Argument order follows tag order; swapping the two Integer or the five String arguments
     * still compiles but puts values in the wrong fields.
     */
    public UnifyReq(Integer id, String msg_id, String msg_type, Integer business_id, Integer expire_time, String level, String media, String msg_body) {
        this.id = id;
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.business_id = business_id;
        this.expire_time = expire_time;
        this.level = level;
        this.media = media;
        this.msg_body = msg_body;
    }

    private UnifyReq(Builder builder) {
        this(builder.id, builder.msg_id, builder.msg_type, builder.business_id, builder.expire_time, builder.level, builder.media, builder.msg_body);
        // Called only after all eight fields are assigned, so Message sees a fully built instance.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UnifyReq)) {
            return false;
        }
        UnifyReq o = (UnifyReq) other;
        // Every one of the eight fields must match, each through Message's null-safe helper, where
        // two nulls count as equal.
        return equals(id, o.id)
                && equals(msg_id, o.msg_id)
                && equals(msg_type, o.msg_type)
                && equals(business_id, o.business_id)
                && equals(expire_time, o.expire_time)
                && equals(level, o.level)
                && equals(media, o.media)
                && equals(msg_body, o.msg_body);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Starts from id and, for each later field in tag order, multiplies by 37 and adds
            // that field's hash, with null counting as 0. For example, if only expire_time = 5 is
            // set, result is 5 after that step and 5 × 37³ = 253265 at the end. Large values wrap
            // around as int arithmetic.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (business_id != null ? business_id.hashCode() : 0);
            result = result * 37 + (expire_time != null ? expire_time.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (media != null ? media.hashCode() : 0);
            result = result * 37 + (msg_body != null ? msg_body.hashCode() : 0);
            // Cached only when non-zero; an all-null message gives 0 and is recomputed on each
            // call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        public Builder() {
        }

        public Builder(UnifyReq message) {
            // A null message leaves every field null, the same as new Builder().
            super(message);
            if (message == null) {
                return;
            }
            id = message.id;
            msg_id = message.msg_id;
            msg_type = message.msg_type;
            business_id = message.business_id;
            expire_time = message.expire_time;
            level = message.level;
            media = message.media;
            msg_body = message.msg_body;
        }

        /**
         * Each setter assigns one field and returns this, so calls chain; setting the same field
         * twice keeps the last value.
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder msg_type(String msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder business_id(Integer business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder expire_time(Integer expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        public Builder msg_body(String msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        @Override
        public UnifyReq build() {
            // Builds a new instance from the builder's current fields, so later setter calls do
            // not affect messages already built.
            return new UnifyReq(this);
        }
    }
}
