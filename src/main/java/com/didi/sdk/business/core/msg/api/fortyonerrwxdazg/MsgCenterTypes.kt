package com.didi.sdk.business.core.msg.api.fortyonerrwxdazg

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * What a business adds to the message center.
 */
interface IBusinessFunction

/**
 * Where the message center's messages come from.
 */
interface IMsgData

/**
 * A message card on screen.
 */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

class MsgTracker {
    /**
     * Tracks what the message center shows and what is tapped.
     */
    interface ITrackerDelegate
}
