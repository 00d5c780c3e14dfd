/*
 * Wire enum of the payload types inside an app push message. Listeners compare getValue with the
 * payload type number of an incoming push to decide whether it is theirs.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The payload types of app push messages.
 */
public enum PushMessageType implements ProtoEnum {
    /**
     * Each number here must match the sender's; for example, the pay listener accepts only payload
     * type 1.
     */
    kPushMessageTypeDriverMsgPayReq(1),
    kPushMessageTypeOrderRealtimeFeeReqV2(2),
    kPushMessageTypeDriverNewOrderComingReq(3),
    kPushMessageTypeDriverOrderCancelledReq(4),
    kPushMessageTypeOspreyOrderStriveFailReq(5),
    kPushMessageTypeOspreyOrderStriveSuccReq(6),
    kPushMessageTypeOspreyOrderStrivedReq(7);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
