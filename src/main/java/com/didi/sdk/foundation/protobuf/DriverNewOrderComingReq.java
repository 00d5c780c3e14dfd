/*
 * A Wire message with seven fields at tags 1 to 7. It is created either by the public constructor
 * or by Builder.build(), and the private constructor passes the builder's fields through the
 * public one. equals compares all seven fields, and hashCode mixes the same seven in the same
 * order, so equal messages get equal hashes.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: a new order is offered to the driver, with what the grab page shows of it: where
 * it starts and goes, how long the driver has (seconds, and a text for it), what to say once it is
 * the driver's, and whether it is already assigned to the driver.
 */
public final class DriverNewOrderComingReq extends Message {
    /**
     * One default per field. The constructors store nulls as given and never put these in their
     * place.
     */
    public static final String DEFAULT_OID = "";
    public static final String DEFAULT_FROM_ADDRESS = "";
    public static final String DEFAULT_TO_ADDRESS = "";
    public static final Integer DEFAULT_T_WAIT = 0;
    public static final String DEFAULT_T_WAIT_DESC = "";
    public static final String DEFAULT_CONFIRM_PLAY_TXT = "";
    public static final Boolean DEFAULT_ASSIGNED = false;

    /**
     * Each tag and Datatype must match the field in the .proto schema for encoding and decoding to
     * line up.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String from_address;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String to_address;

    /**
     * A boxed Integer, so an absent value can be null instead of 0.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer t_wait;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String t_wait_desc;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String confirm_play_txt;

    /**
     * A boxed Boolean, so null is possible as well as true and false.
     */
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public final Boolean assigned;

    /**
     * Takes the fields in tag order, and the private constructor passes the builder's fields in
     * that same order.
     */
    public DriverNewOrderComingReq(String oid, String from_address, String to_address, Integer t_wait,
                                   String t_wait_desc, String confirm_play_txt, Boolean assigned) {
        this.oid = oid;
        this.from_address = from_address;
        this.to_address = to_address;
        this.t_wait = t_wait;
        this.t_wait_desc = t_wait_desc;
        this.confirm_play_txt = confirm_play_txt;
        this.assigned = assigned;
    }

    private DriverNewOrderComingReq(Builder builder) {
        this(builder.oid, builder.from_address, builder.to_address, builder.t_wait, builder.t_wait_desc,
                builder.confirm_play_txt, builder.assigned);
        // Passes the builder to the Message base class after the fields are set.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DriverNewOrderComingReq)) {
            return false;
        }
        DriverNewOrderComingReq o = (DriverNewOrderComingReq) other;
        // Compares field by field through Message's null-safe equals helper; one differing field
        // makes the messages unequal.
        return equals(oid, o.oid) && equals(from_address, o.from_address) && equals(to_address, o.to_address)
                && equals(t_wait, o.t_wait) && equals(t_wait_desc, o.t_wait_desc)
                && equals(confirm_play_txt, o.confirm_play_txt) && equals(assigned, o.assigned);
    }

    @Override
    public int hashCode() {
        // The cache lives in Message's hashCode field, where zero means the hash has not been
        // computed yet.
        int result = hashCode;
        if (result == 0) {
            Object[] fields = {oid, from_address, to_address, t_wait, t_wait_desc, confirm_play_txt, assigned};
            for (Object field : fields) {
                // Example: with only t_wait set to 30 and the rest null, 30 is multiplied by 37
                // once for each of the three later fields, giving 30 × 37³ = 1,519,590. Larger
                // values wrap around in int arithmetic.
                result = result * 37 + (field != null ? field.hashCode() : 0);
            }
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;
        public String from_address;
        public String to_address;
        public Integer t_wait;
        public String t_wait_desc;
        public String confirm_play_txt;
        public Boolean assigned;

        public Builder() {
        }

        /**
         * Copies every field, so a new message with one change is Builder(old).oid(x).build().
         */
        public Builder(DriverNewOrderComingReq message) {
            super(message);
            // A null message gives an empty builder.
            if (message == null) {
                return;
            }
            oid = message.oid;
            from_address = message.from_address;
            to_address = message.to_address;
            t_wait = message.t_wait;
            t_wait_desc = message.t_wait_desc;
            confirm_play_txt = message.confirm_play_txt;
            assigned = message.assigned;
        }

        /**
         * Each setter returns the builder so calls can chain; it does not check the value.
         */
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder from_address(String from_address) {
            this.from_address = from_address;
            return this;
        }

        public Builder to_address(String to_address) {
            this.to_address = to_address;
            return this;
        }

        public Builder t_wait(Integer t_wait) {
            this.t_wait = t_wait;
            return this;
        }

        public Builder t_wait_desc(String t_wait_desc) {
            this.t_wait_desc = t_wait_desc;
            return this;
        }

        public Builder confirm_play_txt(String confirm_play_txt) {
            this.confirm_play_txt = confirm_play_txt;
            return this;
        }

        public Builder assigned(Boolean assigned) {
            this.assigned = assigned;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
