/*
 * Wire message that names, by its oid string under tag 1, the order whose grab failed. Builder
 * gathers the field, and build() passes it through the private constructor. That constructor then
 * hands the builder itself to Message. equals and the cached hashCode both depend on oid alone, so
 * two instances with the same oid are equal.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: the driver's grab of an order failed.
 */
public final class OspreyOrderStriveFailReq extends Message {
    public static final String DEFAULT_OID = "";

    /**
     * Tag 1 is the only field; a payload carrying other tags keeps them only as unknown fields.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    public OspreyOrderStriveFailReq(String oid) {
        this.oid = oid;
    }

    private OspreyOrderStriveFailReq(Builder builder) {
        this(builder.oid);
        // Message receives the builder so that it can keep what the builder holds beyond oid.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OspreyOrderStriveFailReq)) {
            return false;
        }
        OspreyOrderStriveFailReq o = (OspreyOrderStriveFailReq) other;
        return equals(oid, o.oid);
    }

    @Override
    public int hashCode() {
        // The hash is kept in Message's hashCode field. Zero stands for "not computed", so a null
        // oid, which hashes to 0, is worked out again on every call.
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        public String oid;

        public Builder() {
        }

        public Builder(OspreyOrderStriveFailReq message) {
            // The superclass copies Message-level state first; a null message then leaves oid
            // unset.
            super(message);
            if (message == null) {
                return;
            }
            oid = message.oid;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
