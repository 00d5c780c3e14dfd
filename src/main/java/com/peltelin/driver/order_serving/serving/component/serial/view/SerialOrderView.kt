/*
 * Drives the serial-order grab screen: it inflates a card and two buttons, wires their clicks and
 * a countdown to a shared BroadOrderViewModel, and turns that view model's LiveData results into
 * presenter calls and dialogs. onCreate must run before anything else because it creates the view
 * model, and getView must run before any show call because it assigns the card and button fields.
 * The speed-order flow attaches seven observers and sends grab and refuse requests through the
 * view model. The other flow detaches those observers and hands confirmation straight to the
 * presenter. An exclusion lock, a loading flag and a strive-succeeded flag are shared by click
 * handlers, countdown callbacks and observers, and they stop repeated or conflicting actions
 * within one showing.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.AppConfigService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.BroadOrderRepository
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfigApi
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderDialogHelper
import com.didi.sdk.business.core.broadorder.view.util.MutualExclusionLogic
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.view.tools.ViewBackgroundTools
import com.didi.sdk.foundation.tools.ResourceTools
import com.didi.sdk.tools.utils.FastClickHelper
import com.didi.sdk.tools.utils.accessibility.AccessibilityAntiCheat
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.LoadingUtil
import com.peltelin.driver.order_serving.serving.util.OrderDialogUtil
import com.peltelin.driver.util.BroadOrderUtil
import com.peltelin.driver.util.TextUtil

/**
 * 连单抢单页面View
 */
class SerialOrderView(
    val context: Context?,
    val container: ViewGroup?
) : ISerialOrderView, BroadOrderViewModel.CountDownListener {

    companion object {
        private const val TAG = "SerialOrderView ->"

        /**
         * Passed to startCountDown as the default duration in the speed-order flow, next to the
         * order's own mTWait and mTWaitDesc.
         */
        private const val DEFAULT_TIMEOUT_DURATION_SPEEDORDER = 8

        private const val DEFAULT_TIMEOUT_DURATION_ZHIPAI = 15

        //互斥按钮key
        private const val MUTUAL_KEY_CANCEL_BTN = 0
        /**
         * Key checked and locked by performGrabOrder, while the cancel handler uses key 0; both
         * are cleared by reset at the start of each show call.
         */
        private const val MUTUAL_KEY_CONFIRM_BTN = 1

    }

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so any method that touches it
     * before onCreate throws an uninitialized lateinit error.
     */
    private lateinit var mBroadOrderViewModel: BroadOrderViewModel

    //连单卡片
    private lateinit var mSerialCardView: SerialOrderCardView

    //拒单按钮
    private lateinit var mCancelBtn: BroadOrderButton

    //接单按钮
    private lateinit var mConfirmBtn: BroadOrderButton

    //抢单提示框
    private var mIsLoading = false

    /**
     * Assigned through setPresenter and used by click handlers and countdown callbacks, so it must
     * be set before a showing starts.
     */
    private lateinit var mPresenter: SerialOrderPresenter

    /**
     * Only striveSucceedObserver sets this to true, and showSpeedOrderView clears it.
     * performGrabOrder reads it to decide whether the PK failure dialog is shown.
     */
    private var mIsStriveSucceed = false

    /**
     * 互斥逻辑
     */
    private val mMutualExclusionLogic: MutualExclusionLogic = MutualExclusionLogic()

    /**
     * 抢单成功回调
     */
    private val striveSucceedObserver =
        Observer<BroadOrderStriveResult> {
            // Set before anything else so that a later performGrabOrder in strive state sees the
            // success and skips the failure dialog.
            mIsStriveSucceed = true
            hideLoading()
            it?.apply {
                // TTS text falls back to the string resource, then to an empty string when the
                // context is null.
                striveSuccess(
                    tts ?: context?.getString(R.string.hh_main_serial_strive_suc_tts)
                        ?: "",
                    this.orderID
                )
            }
        }

    /**
     * 订单取消（请求接口返回）
     */
    private val orderCanceledApiObserver =
        Observer<BroadOrderStriveResult> {
            // This observer and the next two handle different strive outcomes the same way: close
            // the loading, then reset and finish through striveFailed.
            hideLoading()
            it?.apply {
                striveFailed(it)
            }
        }

    /**
     * 被抢单
     */
    private val orderStrivedObserver =
        Observer<BroadOrderStriveResult> {
            hideLoading()
            it?.apply {
                striveFailed(it)
            }
        }

    /**
     * 抢单失败
     */
    private val strivedFailedObserver =
        Observer<BroadOrderStriveResult> {
            hideLoading()
            it?.apply {
                striveFailed(it)
            }
        }

    /**
     * 订单取消（push通知结果）
     */
    private val orderCanceledPushObserver =
        Observer<BroadOrderResultCancelled> {
            hideLoading()
            it?.apply {
                // The push cancellation is converted to a strive result so it reuses the same
                // failure path as the API results.
                striveFailed(BroadOrderResultCancelled.convertStriveResult(it))
            }
        }

    /**
     * 拒单成功
     */
    private val refuseSucceedObserver =
        Observer<BroadOrderRefuseResponse> {
            hideLoading()
            it?.apply {
                refuseSuccess(it)
            }
        }

    /**
     * 拒单失败
     */
    private val refuseFailedObserver =
        Observer<BroadOrderRefuseResponse> {
            // Unlike refuse success, the order is neither reset nor finished here; only the error
            // message is toasted, or an empty string when it is absent.
            hideLoading()
            it?.apply {
                ToastService.getInstance().showToast(
                    it.errmsg?: ""
                )
            }
        }

    /**
     * Rejects any context that is not a FragmentActivity with IllegalArgumentException. The view
     * model is scoped to that activity, and each call sets a new repository on it.
     */
    override fun onCreate() {
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        mBroadOrderViewModel =
            ViewModelProvider(context).get(BroadOrderViewModel::class.java)
        mBroadOrderViewModel.setRepository(BroadOrderRepository())
    }

    /**
     * Detaches the observers, marks the view model destroyed and stops the countdown, so no
     * further callbacks reach this view.
     */
    override fun onDestroy() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.setDestroyed(true)
        mBroadOrderViewModel.cancelCountDown()
    }

    override fun getView(): View {
        // attachToRoot is false, so the caller adds the returned view to its parent itself.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.hh_main_serial_layout,
            container, false
        )
        mSerialCardView = rootView.findViewById(R.id.serial_card)
        mCancelBtn = rootView.findViewById(R.id.btn_cancel)
        mConfirmBtn = rootView.findViewById(R.id.btn_confirm)

        // In this mode the confirm button gets a left margin and the cancel button gets a
        // different background.
        if(AppConfigService.getInstance().isQuJieDanMode()){
            setMarginForQuJieDan()
            ViewBackgroundTools.setBackground(mCancelBtn, R.drawable.hh_broadorder_shape_bg_btn_refuse, true, 3)
        }
        return rootView
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        mPresenter = presenter
    }

    override fun showSpeedOrderView(broadOrder: BroadOrder) {
        // Per-showing state is cleared before binding so that a lock, success flag or loading left
        // over from the previous order does not block this one.
        mMutualExclusionLogic.reset()
        mIsStriveSucceed = false// 每次进来还原
        hideLoading()
        addAllZhipaiPushObservers()
        mSerialCardView.bind(broadOrder)
        mCancelBtn.setText(
            ResourceTools.getString(R.string.hh_main_serial_refuse_text)
        )
        mConfirmBtn.setState(2)
        mCancelBtn.setOnClickListener {
            // Click order: exclusion check, fast-click filter, lock, then strive state, loading,
            // and only then the network refuse.
            if (mMutualExclusionLogic.isExcluded(
                    MUTUAL_KEY_CANCEL_BTN
                )
            ) {
                LogService.getInstance().info(
                    TAG,
                    "因存在按钮互斥，拒单按钮点击未生效"
                )
                return@setOnClickListener
            }
            if (FastClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The cancel key is locked after the fast-click check and before the loading check.
            // It stays held until the next show call resets the logic.
            mMutualExclusionLogic.lock(MUTUAL_KEY_CANCEL_BTN)
            // If a grab is already in strive state, the refuse finishes locally with a null result
            // and no request is made.
            if (BroadOrderManager.getInstance().getStriveState().isInStrive()) {
                refuseSuccess()
                return@setOnClickListener
            }

            // Prevents a second request while a grab or refuse is still loading.
            if (isLoading()) {
                return@setOnClickListener
            }
            showLoading()
            // The outcome arrives through refuseSucceedObserver or refuseFailedObserver, and each
            // of them closes the loading.
            mBroadOrderViewModel.refuseOrder()
        }
        mConfirmBtn.setOnClickListener {
            if (FastClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            performGrabOrder()
        }

        // With this view as listener, ticks arrive at grabWaitTick and the end of the countdown at
        // grabWaitFinish, which grabs automatically.
        mBroadOrderViewModel.startCountDown(
            broadOrder.mTWait, broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_SPEEDORDER,
            this
        )

        // When enabled in config, both buttons are registered with accessibility anti-cheat for
        // this showing.
        if (BroadOrderConfigApi.getInstance().isAntiCheatEnabled()) {
            LogService.getInstance().info(TAG, "开启无障碍反作弊")
            val views = ArrayList<View>()
            views.add(mCancelBtn)
            views.add(mConfirmBtn)
            val cheatConfig =
                AccessibilityAntiCheat.Config.Builder()
            cheatConfig.setViews(views)
            AccessibilityAntiCheat.start(cheatConfig.build())
        }

    }

    override fun showZhiPaiView(broadOrder: BroadOrder) {
        mMutualExclusionLogic.reset()
        // Observers are removed and not re-added here, so view-model results are not handled in
        // this flow and confirmation goes straight to the presenter.
        removeAllZhipaiPushObservers()
        hideLoading()
        mSerialCardView.bind(broadOrder)
        mConfirmBtn.setState(2)
        mConfirmBtn.setOnClickListener {
            if (FastClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mPresenter.confirmOrder(
                broadOrder.mConfirmPlayTxt,
                broadOrder.getOid()
            )
        }
        mCancelBtn.setText(context?.getString(R.string.hh_main_cancel_order))
        mCancelBtn.setSubMsgVisible(View.GONE)
        mCancelBtn.setOnClickListener {
            if (FastClickHelper.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The order key is saved before the oid check, so it is stored even when the oid is
            // empty.
            BroadOrderUtil.saveOrderId(broadOrder.getOrderKey())
            if (!TextUtil.isEmpty(broadOrder.getOid())) {
                // With a non-empty oid the countdown stops, so grabWaitFinish cannot auto-confirm.
                // The confirm button then changes its text and the order dialog opens. With an
                // empty oid nothing else happens.
                mBroadOrderViewModel.cancelCountDown()
                //设置按钮文案
                mConfirmBtn.setText(mConfirmBtn.context.getString(R.string.hh_main_serial_i_known_default))
                OrderDialogUtil.show(context, broadOrder.getOid())
            }

        }
        // Same countdown wiring as the speed-order flow, but with the 15 default.
        mBroadOrderViewModel.startCountDown(
            broadOrder.mTWait, broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_ZHIPAI,
            this
        )
    }


    override fun onViewHided() {
        // Hiding stops observer callbacks and the countdown without finishing the order in the
        // view model.
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.cancelCountDown()
    }

    override fun showPkFailDialog() {
        BroadOrderDialogHelper.showStriveFailedDialog(context as? FragmentActivity)
    }

    /**
     * 倒计结束，自动抢单
     */
    override fun grabWaitFinish() {
        // While the presenter reports grabbing, it confirms with its current order's values (null
        // if there is no order). Otherwise this goes through performGrabOrder, which applies the
        // same lock and loading checks as a click.
        if (mPresenter.isGrabbing()) {
            mPresenter.confirmOrder(
                mPresenter.order?.mConfirmPlayTxt,
                mPresenter.order?.getOid()
            )
        } else {
            performGrabOrder()
        }
    }


    override fun grabWaitTick(count: Long, desc: String?) {
        // The count is narrowed to Int for the presenter's text, and desc is ignored.
        mConfirmBtn.setText(mPresenter.getCountDownText(count.toInt()))
    }


    private fun isLoading(): Boolean {
        return mIsLoading
    }

    /**
     * The flag is set even when the context is not an Activity and null is passed to LoadingUtil.
     */
    private fun showLoading() {
        mIsLoading = true
        LoadingUtil.show(context as? Activity)
    }

    private fun hideLoading() {
        // Clears the flag and dismisses unconditionally, so calling this with no loading shown is
        // harmless.
        mIsLoading = false
        LoadingUtil.dismiss()
    }

    private fun setMarginForQuJieDan() {
        // The cast throws ClassCastException unless the button's layout params are
        // ConstraintLayout params.
        val layoutParam = mConfirmBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.leftMargin = ResourceTools.getDimensionPixelSize(R.dimen._10_dp)
        mConfirmBtn.layoutParams = layoutParam
    }

    /**
     * 移除所有页面观察的push回调
     */
    private fun removeAllZhipaiPushObservers() {
        // LiveData ignores removing an observer that was never added, so this can run from
        // onDestroy, onViewHided and either show call in any order.
        mBroadOrderViewModel.striveSucceedLiveData().removeObserver(striveSucceedObserver)
        mBroadOrderViewModel.orderCanceledApiLiveData().removeObserver(orderCanceledApiObserver)
        mBroadOrderViewModel.orderStrivedLiveData().removeObserver(orderStrivedObserver)
        mBroadOrderViewModel.strivedFailedLiveData().removeObserver(strivedFailedObserver)
        mBroadOrderViewModel.orderCanceledPushLiveData().removeObserver(orderCanceledPushObserver)
        mBroadOrderViewModel.refuseSucceedLiveData().removeObserver(refuseSucceedObserver)
        mBroadOrderViewModel.refuseFailedLiveData().removeObserver(refuseFailedObserver)
    }

    /**
     * 绑定所有页面需要观察的push回调
     */
    private fun addAllZhipaiPushObservers() {
        // Returns before removing anything when the context is not a LifecycleOwner, so no
        // observers are attached in that case.
        val owner = context as? LifecycleOwner ?: return
        // Removing first keeps each observer attached only once across repeated show calls;
        // LiveData may then deliver its current value to the newly attached observers.
        removeAllZhipaiPushObservers()
        // 抢单成功
        mBroadOrderViewModel.striveSucceedLiveData().observe(owner, striveSucceedObserver)
        // 订单取消（请求接口返回）
        mBroadOrderViewModel.orderCanceledApiLiveData().observe(owner, orderCanceledApiObserver)
        // 被抢单
        mBroadOrderViewModel.orderStrivedLiveData().observe(owner, orderStrivedObserver)
        // 抢单失败
        mBroadOrderViewModel.strivedFailedLiveData().observe(owner, strivedFailedObserver)
        // 订单取消（push通知）
        mBroadOrderViewModel.orderCanceledPushLiveData().observe(owner, orderCanceledPushObserver)
        // 拒单成功
        mBroadOrderViewModel.refuseSucceedLiveData().observe(owner, refuseSucceedObserver)
        // 拒单失败
        mBroadOrderViewModel.refuseFailedLiveData().observe(owner, refuseFailedObserver)
    }

    /**
     * 执行抢单逻辑
     */
    private fun performGrabOrder(cheatModel: BroadOrderCheatModel? = null) {
        if (mMutualExclusionLogic.isExcluded(
                MUTUAL_KEY_CONFIRM_BTN
            )
        ) {
            LogService.getInstance().info(
                TAG,
                "因存在按钮互斥，接单按钮点击未生效"
            )
            return
        }
        // The lock is taken before the strive-state check, so even the local path below blocks
        // further grabs until the next show call resets it.
        mMutualExclusionLogic.lock(MUTUAL_KEY_CONFIRM_BTN)

        val isInStriveStatus =
            BroadOrderManager.getInstance().getStriveState().isInStrive()
        // Already in strive state: clear it and the presenter's order without any request. The
        // failure dialog appears only if no success result was seen.
        if (isInStriveStatus) {
            BroadOrderManager.getInstance().getStriveState().resetStrive()
            mPresenter.resetOrder()
            if (!mIsStriveSucceed) {
                showPkFailDialog()//只有未在抢单成功的回调接收到抢单失败回调才是真实行为
            }
            return
        }
        if (isLoading()) {
            return
        }
        showLoading()// 只有在此才需要关心loading，其余情况已在之前隐藏
        // 用户触发确认，弹起PK loading
        mBroadOrderViewModel.striveOrder(cheatModel)
    }

    /**
     * 抢单成功
     */
    private fun striveSuccess(tts: String, oid: String) {
        // Links the cached order's id to the won oid before the presenter confirms, then the view
        // model finishes the order.
        OrderCache.getInstance().markStriveSuccess(OrderCache.getInstance().orderInfo?.orderId, oid)
        mPresenter.confirmOrder(tts, oid)
        mBroadOrderViewModel.finishOrder()
    }

    /**
     * 抢单失败
     */
    private fun striveFailed(result: BroadOrderStriveResult) {
        // Resets the presenter's order and finishes the view-model order before showing the
        // failure dialog for this result.
        mPresenter.resetOrder()
        mBroadOrderViewModel.finishOrder()
        BroadOrderDialogHelper.showStriveFailedDialog(context as? FragmentActivity, result)
    }

    /**
     * 拒单成功
     */
    private fun refuseSuccess(result: BroadOrderRefuseResponse? = null) {
        // Result is null when called from the cancel handler's strive-state path, and the
        // refuse-result dialog receives it as given.
        mPresenter.resetOrder()
        mBroadOrderViewModel.finishOrder()
        BroadOrderDialogHelper.getInstance().showRefuseResult(context as? FragmentActivity, result)
    }
}
