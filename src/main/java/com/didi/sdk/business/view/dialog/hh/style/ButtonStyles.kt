package com.didi.sdk.business.view.dialog.hh.style

import android.widget.TextView
import com.didi.sdk.business.view.R

/**
 * The dialog's main action: orange with white text.
 */
fun TextView.setupPrimaryButton() {
    setBackgroundResource(R.color.hh_button_primary)
    setTextColor(context.getColor(R.color.white))
}

/**
 * The dialog's other action: grey with dark text.
 */
fun TextView.setupSecondaryButton() {
    setBackgroundResource(R.color.hh_button_secondary)
    setTextColor(context.getColor(R.color.color_333333))
}
