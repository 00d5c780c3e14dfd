package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.hh.style.setupPrimaryButton
import com.didi.sdk.business.view.dialog.hh.style.setupSecondaryButton
import com.didi.sdk.tools.widgets.BaseDialogFragment

/**
 * A server dialog in the app's bottom style: its title, its text and a button for each of its
 * buttons; the last button is the main one. A tap opens the button's url, if it has one, and closes.
 */
class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = dialogInfo.title })
            addView(TextView(context).apply { text = dialogInfo.content })
            dialogInfo.buttons.forEachIndexed { index, button ->
                addView(TextView(context).apply {
                    text = button.text
                    if (index == dialogInfo.buttons.lastIndex) setupPrimaryButton() else setupSecondaryButton()
                    setOnClickListener {
                        if (!button.scheme.isNullOrEmpty()) {
                            AppRouter.getInstance().openUrl(context, button.scheme)
                        }
                        dismiss()
                    }
                })
            }
        }
    }
}
