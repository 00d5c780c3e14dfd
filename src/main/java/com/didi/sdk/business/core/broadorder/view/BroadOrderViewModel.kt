/*
 * Links the grab page to BroadOrderManager and BroadOrderRepository. Creating the view model makes
 * it the manager's listener, so offers and pushes for the current order arrive here and are posted
 * to separate LiveData streams. Grabs and refusals go out through the repository, and their
 * replies are posted to matching streams. The repository must be set before striveOrder or
 * refuseOrder, or those calls do nothing.
 */
package com.didi.sdk.business.core.broadorder.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.BroadOrderRepository
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.LocalCountDownTimer

/**
 * The grab page's state: the orders offered while it is open, the offered order's grab and refusal
 * replies, its pushes, and its count-down. Each value reaches the page once.
 */
class BroadOrderViewModel : ViewModel(), BroadOrderManager.ResultListener {
    /**
     * Gets a call on each tick with the whole seconds left and the wait text, and one call at the
     * end; neither call is made once setDestroyed(true) has been called.
     */
    interface CountDownListener {
        fun grabWaitFinish()

        fun grabWaitTick(count: Long, desc: String?)
    }

    private val manager = BroadOrderManager.getInstance()
    /**
     * Stays null until setRepository is called; while it is null, grabs and refusals are skipped
     * without any reply.
     */
    private var repository: BroadOrderRepository? = null
    /**
     * Set by the page; while it is true the timer keeps running but stops calling its listener.
     */
    private var destroyed = false
    private var countDown: LocalCountDownTimer? = null

    private val offered = ResultLiveData<BroadOrder>()
    private val striveSucceed = ResultLiveData<BroadOrderStriveResult>()
    /**
     * Grab replies whose errno says the order was cancelled, kept apart from orderCanceledPush,
     * which carries the cancel push.
     */
    private val orderCanceledApi = ResultLiveData<BroadOrderStriveResult>()
    private val orderStrived = ResultLiveData<BroadOrderStriveResult>()
    private val strivedFailed = ResultLiveData<BroadOrderStriveResult>()
    private val orderCanceledPush = ResultLiveData<BroadOrderResultCancelled>()
    private val refuseSucceed = ResultLiveData<BroadOrderRefuseResponse>()
    private val refuseFailed = ResultLiveData<BroadOrderRefuseResponse>()

    init {
        manager.listener = this
    }

    fun offeredLiveData(): LiveData<BroadOrder> = offered
    fun striveSucceedLiveData(): LiveData<BroadOrderStriveResult> = striveSucceed
    fun orderCanceledApiLiveData(): LiveData<BroadOrderStriveResult> = orderCanceledApi
    fun orderStrivedLiveData(): LiveData<BroadOrderStriveResult> = orderStrived
    fun strivedFailedLiveData(): LiveData<BroadOrderStriveResult> = strivedFailed
    fun orderCanceledPushLiveData(): LiveData<BroadOrderResultCancelled> = orderCanceledPush
    fun refuseSucceedLiveData(): LiveData<BroadOrderRefuseResponse> = refuseSucceed
    fun refuseFailedLiveData(): LiveData<BroadOrderRefuseResponse> = refuseFailed

    fun setRepository(repository: BroadOrderRepository) {
        this.repository = repository
    }

    fun setDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    /**
     * Counts down the order's own wait, or [defaultSeconds] when it has none, a tick a second.
     */
    fun startCountDown(tWait: Int, tWaitDesc: String?, defaultSeconds: Int, listener: CountDownListener) {
        // Stops any earlier timer first, so only one count-down runs at a time.
        cancelCountDown()
        // A zero or negative wait falls back to the default; tWait 0 with defaultSeconds 15 counts
        // down from 15 seconds.
        val seconds = if (tWait > 0) tWait else defaultSeconds
        countDown = object : LocalCountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the time left up to whole seconds: 14001 ms shows 15 and 14000 ms shows
                // 14.
                if (!destroyed) listener.grabWaitTick((millisUntilFinished + 999) / 1000, tWaitDesc)
            }

            override fun onFinish() {
                // Cleared before the callback, so a count-down started from grabWaitFinish is not
                // wiped out afterwards.
                countDown = null
                if (!destroyed) listener.grabWaitFinish()
            }
        }.start()
    }

    fun cancelCountDown() {
        countDown?.cancel()
        countDown = null
    }

    /**
     * Grabs the offered order; the reply arrives as succeeded, or as cancelled when the order is
     * gone, or as failed.
     */
    fun striveOrder(cheatModel: BroadOrderCheatModel?) {
        // With no order on offer, the grab is dropped and the strive state is left unchanged.
        val order = manager.getCurrentOrder() ?: return
        // Stays set until finishOrder resets it through the manager's finish; a reply does not
        // reset it.
        manager.getStriveState().startStrive()
        // The order is captured now, so the reply is reported for this order even if another one
        // is offered meanwhile.
        repository?.strive(order, cheatModel, object : NetRequestCallback<BroadOrderStriveResult> {
            override fun onReceiveResponse(id: String?, result: BroadOrderStriveResult?) {
                when {
                    // A missing body counts as a failure with errno -1 and the captured order's
                    // id.
                    result == null -> strivedFailed.postValue(failure(order, null))
                    // errno 0 means the grab won, the cancelled-order code goes to its own stream,
                    // and any other code is a failure.
                    result.errno == 0 -> striveSucceed.postValue(result)
                    result.errno == ERRNO_ORDER_CANCELED -> orderCanceledApi.postValue(result)
                    else -> strivedFailed.postValue(result)
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // A network error keeps the response's errno and text when there is a response,
                // and uses errno -1 otherwise.
                strivedFailed.postValue(failure(order, response))
            }
        })
    }

    fun refuseOrder() {
        val order = manager.getCurrentOrder() ?: return
        repository?.refuse(order, object : NetRequestCallback<BroadOrderRefuseResponse> {
            override fun onReceiveResponse(id: String?, result: BroadOrderRefuseResponse?) {
                // A non-zero errno or a missing body counts as failure, and a null body is
                // replaced with an empty response, so neither stream is ever posted null.
                if (result?.errno == 0) refuseSucceed.postValue(result) else refuseFailed.postValue(result ?: BroadOrderRefuseResponse())
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // Only the error text is kept; the error response's errno is not copied.
                refuseFailed.postValue(BroadOrderRefuseResponse().apply { errmsg = response?.errmsg })
            }
        })
    }

    fun finishOrder() {
        // Stops the timer, then has the manager drop the cached order and reset the strive state.
        cancelCountDown()
        manager.finish()
    }

    /**
     * The manager calls these on whatever thread its pushes arrive on; LiveData's postValue,
     * unlike setValue, may be called off the main thread.
     */
    override fun onOffered(order: BroadOrder) = offered.postValue(order)

    override fun onStriveSucceed(result: BroadOrderStriveResult) = striveSucceed.postValue(result)

    override fun onStriven(result: BroadOrderStriveResult) = orderStrived.postValue(result)

    override fun onStriveFailed(result: BroadOrderStriveResult) = strivedFailed.postValue(result)

    override fun onCancelled(result: BroadOrderResultCancelled) = orderCanceledPush.postValue(result)

    override fun onCleared() {
        cancelCountDown()
        // Checked by identity, so a view model that is cleared after a newer one registered does
        // not detach the newer one.
        if (manager.listener === this) manager.listener = null
    }

    /**
     * Builds a failure for the order, with errno -1 and no text when there is no response; a null
     * oid becomes an empty id.
     */
    private fun failure(order: BroadOrder, response: BaseNetResponse?) =
        BroadOrderStriveResult(order.getOid() ?: "").apply { errno = response?.errno ?: -1; errmsg = response?.errmsg }

    companion object {
        /** The server's errno for an order that was cancelled before the grab arrived. */
        const val ERRNO_ORDER_CANCELED = 1001
    }
}
