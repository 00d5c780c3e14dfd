/*
 * Extends SmartRefreshLayout with two changes. When autoRefreshAnimationOnly sets mAnimOnlyFlag,
 * the next finishRefresh waits for the floor and rebound durations before finishing. When a
 * RefreshResultView is set, wants showing and a start delay is given, animSpinner jumps the header
 * to the view's height and shows the tips. It then collapses to 0 after the delay and hides the
 * tips as that collapse starts. keyboardNavigationClusterSearch always returns the layout itself.
 */
package com.didi.sdk.business.core.orderselector.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator

import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.tools.utils.ThreadTaskUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class KfSmartRefreshLayout : SmartRefreshLayout {

    interface RefreshResultView {
        fun shouldShow(): Boolean
        fun onShowTips()
        fun onHideTips()
        fun getHeight(): Int
    }

    private var mRefreshResultView: RefreshResultView? = null

    /**
     * Set by autoRefreshAnimationOnly and cleared by the next finishRefresh, so only that one
     * finish is postponed.
     */
    private var mAnimOnlyFlag = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
    }

    fun setRefreshResultView(refreshResultView: RefreshResultView?) {
        mRefreshResultView = refreshResultView
    }

    override fun autoRefreshAnimationOnly(): Boolean {
        mAnimOnlyFlag = true
        // Starts at once when attached, otherwise after 400 ms. It uses the rebound duration, a
        // 1.15f drag rate and animation-only mode.
        return autoRefresh(
                if (mAttachedToWindow) 0 else 400,
                mReboundDuration,
                1.15f,
                true
        )

    }

    // After an animation-only refresh, the real finish is postponed until the rebound has played
    override fun finishRefresh(delayed: Int, success: Boolean, noMoreData: Boolean?): RefreshLayout {
        if (!mAnimOnlyFlag) {
            return super.finishRefresh(delayed, success, noMoreData)
        }
        // Cleared before posting, so another finishRefresh during the wait goes straight to the
        // parent.
        mAnimOnlyFlag = false
        ThreadTaskUtils.Companion.postDelayed({
            super.finishRefresh(delayed, success, noMoreData)
        }, (mFloorDuration + mReboundDuration).toLong())
        return this
    }

    // Holds the header open at the result view's height while its tips are shown
    override fun animSpinner(endSpinner: Int, startDelay: Int, interpolator: Interpolator, duration: Int): ValueAnimator? {
        return mRefreshResultView?.run {

            if (!shouldShow()) {
                // When tips are not wanted, the start delay is dropped and the spinner moves at
                // once.
                return super.animSpinner(endSpinner, 0, interpolator, duration)
            }
            // With no delay there is no pause to show tips in, so the normal animation runs.
            if (startDelay <= 0) {
                return super.animSpinner(endSpinner, startDelay, interpolator, duration)
            }

            // If the target equals mSpinner, nothing is animated and null is returned.
            if (endSpinner != mSpinner) {

                // The running rebound is cancelled and dropped so it cannot move the spinner after
                // the jump below.
                if (reboundAnimator != null) {
                    reboundAnimator!!.setDuration(0)
                    reboundAnimator!!.cancel()
                    reboundAnimator = null
                }
                animationRunnable = null
                mKernel.moveSpinner(0, false)
                // Once at 0, a state that is neither opening nor dragging is reset to None.
                // Otherwise the vice state is synced to the main state.
                if (mSpinner == 0 && mState != RefreshState.None && !mState.isOpening &&
                        !mState.isDragging) {
                    notifyStateChanged(RefreshState.None)
                } else if (mState != mViceState) {
                    setViceState(mState)
                }
                // A height of 0 or less falls back to the 40dp dimension.
                val height = this@run.getHeight().takeIf { it > 0 }
                        ?: resources.getDimensionPixelSize(R.dimen._40_dp)
                mKernel.moveSpinner(height, true)
                // Collapses from that height to 0 after startDelay, whatever endSpinner was.
                val valueAnimator = super.animSpinner(0, startDelay, interpolator, duration)
                valueAnimator?.addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        mRefreshResultView?.onHideTips()
                    }
                })
                this@run.onShowTips()
                // The animator is not returned, so callers get null from this path.
                return null
            } else {
                return null
            }

        } ?: super.animSpinner(endSpinner, startDelay, interpolator, duration)
    }

    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }
}
