/*
 * Spins the refresh icon while the sticky EventBus LoadingStatus reports loading. Each rotation is
 * a single 1.5-second turn, and onAnimationEnd starts the next turn only while isLoading is still
 * true. Every start attempt goes through startAnimIfIsLoading, whether it comes from a status
 * change, ON_START, window attach or the end of a turn. Immediate stops happen on ON_STOP, detach
 * and GONE. The context must be a FragmentActivity, whose lifecycle drives start, stop and
 * EventBus unregistration.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {


    private var lifecycle: Lifecycle
    private var isLoading = false
    /**
     * Set by onAnimationStart and cleared by onAnimationEnd, so a start request in the middle of a
     * turn does not restart the rotation from zero.
     */
    private var animRunning = false

    // Declared before init: registering with EventBus may deliver a sticky event that uses mAnim right away.
    private val mAnim: Animation by lazy {
        val mAnim = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mAnim.duration = ANIM_DURATION
        mAnim.fillAfter = true
        mAnim.interpolator = LinearInterpolator()
        mAnim.repeatCount = 0
        mAnim.setAnimationListener(this)
        mAnim
    }

    init {
        // Fails before the view observes a lifecycle or registers with EventBus.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        lifecycle = context.lifecycle
        lifecycle.addObserver(this)
        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.ic_home_loc_refresh)
        EventBus.getDefault().register(this)
    }

    override fun onAnimationEnd(animation: Animation) {
        animRunning = false
        startAnimIfIsLoading(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {
        animRunning = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    private fun startAnimIfIsLoading(animation: Animation) {
        // Any visibility other than VISIBLE blocks a start, including INVISIBLE.
        if (isLoading && !animRunning && visibility == View.VISIBLE) {
            clearAnimation()
            startAnimation(animation)
        }
    }

    private fun stopAnimImmediately() {
        clearAnimation()
        mAnim.cancel()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun setVisibility(visibility: Int) {
        // Only GONE cancels at once. With INVISIBLE the current turn finishes, and the visibility
        // check then prevents the next one.
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadingStatusChanged(status: LoadingStatus?) {
        // A null status counts as not loading. Clearing the flag lets the current turn finish and
        // no further turn starts.
        if (status?.isLoading == true) {
            isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            isLoading = false
        }
    }

    class LoadingStatus(val isLoading: Boolean)

    companion object {
        private const val ANIM_DURATION = 1500L
    }
}
