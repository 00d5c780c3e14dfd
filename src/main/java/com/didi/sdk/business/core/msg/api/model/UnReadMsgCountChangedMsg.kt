package com.didi.sdk.business.core.msg.api.model

/**
 * The number of unread messages changed.
 */
class UnReadMsgCountChangedMsg(val count: Int)
