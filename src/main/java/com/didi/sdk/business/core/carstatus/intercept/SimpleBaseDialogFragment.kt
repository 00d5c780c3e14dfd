/*
 * Shows a dialog whose window look and behaviour come from a DialogConfig supplied before the
 * dialog starts. Callers build a config with DialogConfig.build, which runs a block on a mutable
 * Builder and turns its values into a read-only config, then pass it to setConfig. onCreate
 * applies a no-title style. onStart reads the config whenever the fragment starts and sets
 * dimming, gravity, animation, size, cancel rules and a back-key handler. A config set after
 * onStart only takes effect at the next start.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.annotation.IntDef
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R

open class SimpleBaseDialogFragment : BaseDialogFragment() {

    /**
     * If setConfig is never called, this config from an empty block supplies every Builder
     * default.
     */
    private var config : DialogConfig = DialogConfig.build {  }

    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)//自定义Dialog样式的核
    }

    override fun onStart() {
        super.onStart()
        dialog?.run{
            this.setOnKeyListener { dialog, keyCode, event ->
               if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                  // Only the key release is handled. Returning true consumes the back press. With
                  // no listener, false lets the dialog handle it as usual, which cancels it when
                  // isCancelable is true.
                  config.backListener?.invoke() ?: false
               } else {
                    false
               }
            }
            window?.apply {
                attributes = attributes?.apply {
                    dimAmount = config.dimAmount
                    // The dim flag is added to the existing flags rather than replacing them, so
                    // that dimAmount takes effect.
                    flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including an unrecognised value, gets the
                    // bottom animation here and bottom gravity below.
                    windowAnimations = if (config.dialogDirection == DialogConfig.DialogDirection.CENTER)  com.didi.sdk.business.view.R.style.HHCenterNoticeDialogAnimStyle else {com.didi.sdk.business.view.R.style.HHBottomDialogAnimStyle}
                    gravity = if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) {
                        Gravity.CENTER
                    } else {
                        Gravity.BOTTOM
                    }
                    // These are passed as-is as window sizes. The builder defaults both to
                    // WRAP_CONTENT.
                    width = config.width
                    height = config.height
                }
                // The window itself draws a transparent background, so only the content view
                // shows.
                this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            this.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            this.setCancelable(config.isCancelable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The private constructor means configs come only from Builder.build or the companion build.
     */
    open class DialogConfig private constructor(
        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        val dialogDirection: Int,
        val width: Int,
        val height: Int,
        val backListener: (() -> Boolean)?,
    ) {
        class Builder {
            var dimAmount : Float = 0.4f
            var isCanceledOnTouchOutside : Boolean = false
            var isCancelable = true
            /**
             * 1 is DialogDirection.Bottom.
             */
            var dialogDirection = 1
            var width : Int = WindowManager.LayoutParams.WRAP_CONTENT
            var height : Int = WindowManager.LayoutParams.WRAP_CONTENT
            var backListener : (() -> Boolean)? = null

            fun build() : DialogConfig = DialogConfig(
                dimAmount,
                isCanceledOnTouchOutside,
                isCancelable,
                dialogDirection,
                width,
                height,
                backListener
            )
        }

        @IntDef
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
        @MustBeDocumented
        @Retention(AnnotationRetention.SOURCE)
        annotation class DialogDirection {
            companion object {
                const val Bottom = 1
                const val CENTER = 2
            }
        }

        companion object {
            /**
             * Example: build { dialogDirection = DialogDirection.CENTER; dimAmount = 0f } gives a
             * centred dialog with no dimming, keeping every other default.
             */
            inline fun build(block : DialogConfig.Builder.() -> Unit) : DialogConfig {
                val builder = Builder()
                block(builder)
                return builder.build()
            }

        }
    }
}
