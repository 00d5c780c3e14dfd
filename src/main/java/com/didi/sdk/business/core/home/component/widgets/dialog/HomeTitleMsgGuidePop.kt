/*
 * Shows a guide bubble next to an anchor view, with an optional network image, text cut to a short
 * length, and a tap that opens a URL. show() inflates the layout once and rebuilds the popup only
 * when the text or URL has changed. It then loads the image, and the load callback is what calls
 * innerShow, so the bubble appears only after the load succeeds or fails. hide() dismisses the
 * bubble only while it is showing.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.BizLogger
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.FastClickHelper
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 弹窗展示类，负责展示
 */
class HomeTitleMsgGuidePop(private val anchorView: View) {
    private var context: Context
    private var guidePop: GuidePop? = null
    /**
     * Set by show when the text or URL differs from the previous call, and cleared once
     * buildGuidePop has run.
     */
    private var needReInitGuidePop = false

    private var contentView: View? = null
    private var msgTextView: KfTextView? = null
    private var netImageView: NetImageView? = null
    private var homeMsgPopView: View? = null

    private var xOffset: Int = 0
    private var yOffset: Int = 0

    private var jumpUrl = ""
    private var bubbleText = ""

    init {
        context = anchorView.context
    }

    /**
     * 显示弹窗
     */
    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, x: Int = 0, y: Int = 0) {
        this.xOffset = x
        this.yOffset = y

        if (guidePop == null) {
            initView()
        }

        // This must run before the fields are overwritten below, otherwise the change could no
        // longer be detected.
        if (this.bubbleText != bubbleText || this.jumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }

        this.jumpUrl = jumpUrl
        this.bubbleText = bubbleText

        if (guidePop == null || needReInitGuidePop) {
            buildGuidePop()
            needReInitGuidePop = false
        }

        // Both outcomes show the bubble; a failed load just hides the image view, so the text
        // still appears.
        netImageView?.load(imageUrl, callback = object : ImageLoader.DisplayCallback {
            override fun onLoadFail(): Boolean {
                BizLogger.getInstance().warn("$TAG load guide pop onLoadFail, url=$imageUrl")
                netImageView?.visibility = View.GONE
                innerShow()
                return false
            }

            override fun onLoadSucceed(drawable: Drawable?): Boolean {
                netImageView?.visibility = View.VISIBLE
                innerShow()
                return false
            }
        })
    }

    /**
     * 隐藏弹窗
     */
    fun hide() {
        if (guidePop?.isShowing == true) {
            guidePop?.dismiss()
        }
    }

    /**
     * Keeps the first 11 characters and appends "...", so a 15-character message becomes 14
     * characters; text of 11 characters or fewer is returned unchanged.
     */
    private fun cutText(text: String): String {
        var result = text
        if (text.length > 11) {
            val text1 = text.substring(0, 11)
            result = text1 + "..."
        }
        return result
    }

    private fun initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_msg_guide_pop, null)
        netImageView = contentView?.findViewById(R.id.niv_image)
        msgTextView = contentView?.findViewById(R.id.tv_msg)
        homeMsgPopView = contentView?.findViewById(R.id.home_msg_pop)
    }

    private fun buildGuidePop() {
        msgTextView?.text = cutText(bubbleText)
        // The listener reads the jumpUrl field when tapped, so it follows the latest show call;
        // rapid repeat taps are dropped.
        homeMsgPopView?.setOnClickListener {
            if (FastClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            AppRouter.getInstance().openUrl(context, jumpUrl)
            HomeTrackUtil.trackGuideClick()
        }

        if (guidePop == null) {
            initGuidePop()
        }

        // The old popup is dismissed before it is replaced, so the stale instance does not stay on
        // screen.
        if (needReInitGuidePop) {
            guidePop?.dismiss()
            initGuidePop()
        }
    }

    private fun initGuidePop() {
        val builder = GuidePop.Builder()
            .setContentView(contentView)
            .setShowArrow(false)
            .setCanceledOnTouchOutside(true)
            .setTouchable(false)
        guidePop = builder.build(context)
    }

    private fun innerShow() {
        val arrays = IntArray(2)
        anchorView.getLocationOnScreen(arrays)
        // Uses the offsets stored by the most recent show call.
        guidePop?.showAt(anchorView, xOffset, yOffset)
        HomeTrackUtil.trackGuideShow()
    }

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }
}
