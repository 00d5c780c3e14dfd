/*
 * Shows a non-cancelable dialog when an order is intercepted: a title with an optional live
 * countdown, a scrollable list of privileges, and one or two action buttons. Callers open it
 * through show, which raises a shared isIntercepted flag that bizController exposes; closing the
 * dialog or destroying its view lowers the flag again. Button presses go to the single listener
 * registered through bizController as numeric result codes. When no listener handles the left
 * button, or when pop type 3 is confirmed, the online state is moved to listening directly. Every
 * click is tracked with the pop type and the button's label.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.business.core.carstatus.CarStatusTrack
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomInterceptDialogBinding
import com.didi.sdk.business.core.carstatus.intercept.viewholder.PrivilegeViewHolder
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.style.setupPrimaryButton
import com.didi.sdk.business.view.dialog.hh.style.setupSecondaryButton
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.ScreenUtils
import com.didi.sdk.tools.utils.TimeFormatUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Dialog shown when an order is intercepted; lists the privileges of [hookInfo]
 * and reports the chosen action to the registered listener.
 */
class OrderBoomInterceptDialog() : SimpleBaseDialogFragment() {
    // Kept in the arguments, so the system can recreate the dialog after a configuration change.
    private val hookInfo by lazy { requireArguments().getSerializable(KEY_HOOK_INFO) as HookInfoBoom }

    /**
     * Stores hookInfo in the arguments, so the no-argument primary constructor can rebuild the
     * dialog from them. The lazy hookInfo then reads it back on first use. requireArguments throws
     * if no arguments were set.
     */
    constructor(hookInfo: HookInfoBoom) : this() {
        arguments = Bundle().apply { putSerializable(KEY_HOOK_INFO, hookInfo) }
    }

    companion object {
        private const val KEY_HOOK_INFO = "hook_info"

        /**
         * There is one listener for all dialog instances. Calling proxyInterceptDialogListener
         * again replaces it, and passing null clears it.
         */
        private var listener: IOrderBoomInterceptBizController.OnDialogListener? = null
        private var isIntercepted = false

        @JvmField
        val bizController: IOrderBoomInterceptBizController =
            object : IOrderBoomInterceptBizController {
                override fun isIntercepted() = isIntercepted
                override fun proxyInterceptDialogListener(listener: IOrderBoomInterceptBizController.OnDialogListener?) {
                    Companion.listener = listener
                }
            }

        /**
         * Raises the flag before showing, so isIntercepted reports true as soon as show is called.
         */
        fun show(activity: FragmentActivity?, hookInfo: HookInfoBoom) {
            isIntercepted = true
            DialogManager
                .getInstance()
                .show(
                    activity?.supportFragmentManager,
                    OrderBoomInterceptDialog(hookInfo),
                    0
                )
        }
    }

    private var titleCountDownTimer: LocalCountDownTimer? = null

    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView registers the PrivilegeInfo binder before initData hands items to the adapter.
        val binding = HhCarstatusOrderBoomInterceptDialogBinding.inflate(inflater)
        initView(binding)
        initListener(binding)
        initData(binding)
        return binding.root
    }

    override fun onDestroyView() {
        // Lowers the flag on this path as well, covering views destroyed without closeDialog, such
        // as by the system.
        isIntercepted = false
        // The timer writes to this view's binding; a new view starts its own in renderTitle.
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        super.onDestroyView()
    }

    private fun initView(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        val builder = SimpleBaseDialogFragment.DialogConfig.Builder()
        builder.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.isCancelable = false

        // Returns false, leaving the back press unhandled, when no listener is set or the config
        // is not cancelable. Otherwise it reports result 1 and closes.
        builder.backListener = onBack@{
            if (listener == null || !builder.isCancelable) {
                return@onBack false
            }
            // result 1: dialog closed
            listener?.onButtonClick(1, Bundle())
            closeDialog()
            return@onBack true
        }

        setConfig(builder.build())

        binding.hhLeftButton.setupSecondaryButton()
        binding.hhRightButton.setupPrimaryButton()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = multiTypeAdapter
            // Integer arithmetic multiplies before dividing, so a 2400 px screen caps the list at
            // 1200 px.
            setMaxHeight(ScreenUtils.getScreenHeight() * 1 / 2) // 50% of the screen
        }

        multiTypeAdapter.register(
            HookInfoBoom.PrivilegeInfo::class.java,
            PrivilegeViewHolder()
        )
    }

    private fun initListener(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        // Reports result 1 only when a listener exists, but closes the dialog either way.
        binding.closeButton.setOnClickListener {
            listener?.onButtonClick(1, Bundle())
            closeDialog()
        }

        binding.hhLeftButton.setOnClickListener {
            // Copies the listener into a local so that the null check and the call see the same
            // object.
            val targetListener = listener
            if (targetListener != null) {
                // result 2: left button
                targetListener.onButtonClick(2, Bundle())
            } else {
                // With no listener, the left button itself turns the current online state into its
                // listening form and applies it.
                val onlineState: OnlineStateBusinessServiceProvider.OnlineState =
                    CarStatusApi
                        .getOnlineStateProvider()
                        .getOnlineState()
                CarStatusApi.getOnlineStateProvider()
                    .updateOnlineState(
                        OnlineStateBusinessServiceProvider.OnlineState
                            .toListening(onlineState)
                    )
            }
            closeDialog()
            CarStatusTrack
                .trackBoomDialogClick(
                    hookInfo.popType,
                    binding.hhLeftButton.text.toString()
                )
        }

        binding.hhRightButton.setOnClickListener {
            // pop type 3 shows a single confirm button
            if (hookInfo.popType == 3) {
                // result 4: confirm button of pop type 3
                listener?.onButtonClick(4, Bundle())
                // The refresh runs only if the collect confirmation reports success. The online
                // state update below does not wait for that callback.
                HomeApi.getInstance()
                    .confirmOrderCollect(
                        hookInfo.orderCollectInfo
                    ) { success ->
                        if (success) {
                            HomeApi.getInstance().refresh()
                        }
                    }
                val onlineState =
                    CarStatusApi
                        .getOnlineStateProvider()
                        .getOnlineState()
                CarStatusApi.getOnlineStateProvider()
                    .updateOnlineState(
                        OnlineStateBusinessServiceProvider.OnlineState
                            .toListening(onlineState)
                    )
            } else {
                // result 3: right button
                listener?.onButtonClick(3, Bundle())
            }
            closeDialog()
            CarStatusTrack
                .trackBoomDialogClick(
                    hookInfo.popType,
                    binding.hhRightButton.text.toString()
                )
        }
    }

    private fun initData(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        renderTitle(binding)

        // Builds a fresh list, so a null privilegeList leaves the adapter empty rather than
        // holding null.
        multiTypeAdapter.items = ArrayList<HookInfoBoom.PrivilegeInfo>().apply {
            hookInfo.privilegeList?.let { addAll(it) }
        }
        // A full refresh is needed because the whole item list was replaced.
        multiTypeAdapter.notifyDataSetChanged()

        // Pop type 3 hides the left button and labels the right one with the confirm text. Any
        // other type shows both buttons with the left and right texts.
        if (hookInfo.popType == 3) {
            binding.hhLeftButton.visibility = View.GONE
            binding.hhRightButton.visibility = View.VISIBLE
            binding.hhRightButton.text = hookInfo.confirmButtonText
        } else {
            binding.hhLeftButton.visibility = View.VISIBLE
            binding.hhLeftButton.text = hookInfo.leftButtonText
            binding.hhRightButton.visibility = View.VISIBLE
            binding.hhRightButton.text = hookInfo.rightButtonText
        }

        CarStatusTrack
            .trackBoomDialogShow(hookInfo.popType)
    }

    private fun renderTitle(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        // Cancels any earlier timer first, so repeated calls never leave two timers writing to the
        // title.
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        // A null title renders as an empty string.
        val oriTitle = hookInfo.title ?: ""
        // 倒计时的时间
        val countDownSeconds = hookInfo.countDown?.toLong() ?: 0L
        // The countdown runs only for a positive value and a title containing %s. For example, a
        // countDown of 30 becomes 30000 ms and fills %s with the formatted remaining time on each
        // one-second tick. A null or zero countDown, or a title without %s, shows the title as is.
        if (countDownSeconds > 0 && oriTitle.contains("%s")) {
            val countDownMillis = countDownSeconds * 1000
            // Sets the text right away, so the title is filled before the first tick arrives.
            binding.countDownText.text =
                String.format(oriTitle, TimeFormatUtils.formatCountDownTime(countDownMillis))
            titleCountDownTimer = object : LocalCountDownTimer(countDownMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.countDownText.text =
                        String.format(
                            oriTitle,
                            TimeFormatUtils.formatCountDownTime(millisUntilFinished)
                        )
                }

                override fun onZeroTimeTick(millisUntilFinished: Long) {
                    // The zero-time tick reuses onTick so that the title also shows the final
                    // value.
                    onTick(millisUntilFinished)
                }

                override fun onFinish() {
                    // Dropping the reference after the timer finishes keeps later cancel calls
                    // from acting on a spent timer.
                    titleCountDownTimer = null
                }
            }.apply {
                start()
            }
        } else {
            binding.countDownText.text = oriTitle
        }
    }

    private fun closeDialog() {
        // Clears the flag and stops the timer before dismissing, so neither outlives the dialog's
        // closing.
        isIntercepted = false
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        dismiss()
    }
}
