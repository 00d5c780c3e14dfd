/*
 * Wire message carrying one order id, the oid string under tag 1. Instances come from the public
 * constructor or from Builder.build(). equals compares oid through Message's null-safe helper.
 * hashCode caches its result in Message's hashCode field.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: the running fee of an order.
 */
public final class OrderRealtimeFeeReqV2 extends Message {
    public static final String DEFAULT_OID = "";

    /**
     * Tag 1 must match the sender's schema, or the field is skipped on decode and stays null.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    public OrderRealtimeFeeReqV2(String oid) {
        this.oid = oid;
    }

    private OrderRealtimeFeeReqV2(Builder builder) {
        this(builder.oid);
        // Hands the builder to Message so that it can carry state beyond oid, such as unknown
        // fields, into the new instance.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderRealtimeFeeReqV2)) {
            return false;
        }
        OrderRealtimeFeeReqV2 o = (OrderRealtimeFeeReqV2) other;
        return equals(oid, o.oid);
    }

    @Override
    public int hashCode() {
        // A value of 0 in the cached field means not yet computed; a null oid gives 0, so it is
        // simply worked out again on the next call.
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;

        public Builder() {
        }

        public Builder(OrderRealtimeFeeReqV2 message) {
            super(message);
            // A null message leaves oid null, the same as the no-argument builder.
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
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
