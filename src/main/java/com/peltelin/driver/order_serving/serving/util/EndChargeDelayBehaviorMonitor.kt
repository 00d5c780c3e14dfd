/*
 * Watches one order as the driver nears its destination, and broadcasts
 * ACTION_END_CHARGE_BEHAVIOR_TIMEOUT with a behavior code when the driver either lingers near the
 * destination past a time limit or moves away from it. The companion's newInstance checks order
 * support, a remote toggle and two distance gates before it builds a monitor. The caller then
 * calls start, which registers this receiver for order and session broadcasts and schedules a
 * location poll every three seconds. Each poll computes the driver's distance to the destination
 * and passes it to two detectors, and each detector stops reacting once it reports finished.
 * Matching end-charge, cancel, status-change, activity-finished or logout broadcasts call stop,
 * which cancels the poll and unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationStore
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingKeys.Order
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.map.common.base.fortyoneodung.GeoUtils
import com.didi.sdk.tools.utils.ScheduledTaskExecutor
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.JvmStatic

/**
 * Keeps the order id used to filter incoming broadcasts, the destination used by the poll, the
 * distance threshold that both detectors share, and the stay window already converted to
 * milliseconds.
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    companion object {

        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            if (!order.supportsEndChargeMonitor()) {
                return null
            }
            val policy = Apollo
                .getToggle("hh_driver_going_endcharge_policy")
            if (!policy.allow()) {
                return null
            }
            val distanceZoneA = policy.experiment
                ?.getParam("distance_a", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
            if (distance > distanceZoneA) {
                return null
            }

            val distanceZoneB = policy.experiment
                ?.getParam("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
            val duration = policy.experiment
                ?.getParam("stay_x", DETECT_DURATION) ?: DETECT_DURATION

            // 司机当前位置距目的地不小于 distance_b 时不开启监控
            val location = LocationStore.getInstance().lastLocation
            // With no cached location this gate is skipped. With distance_b at 200, a driver 250
            // away gets null, while one 199 away passes.
            if (location != null) {
                val distanceFromDest = GeoUtils.calcDistance(
                    order.mToLng,
                    order.mToLat,
                    location.longitude,
                    location.latitude
                ).toLong()
                if (distanceFromDest >= distanceZoneB) {
                    return null
                }
            }
            BusinessLogger.getInstance()
                .info(TAG, "开启监控")
            // An order id already in the shared set yields null, so a repeated call for the same
            // order does not build a second monitor.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            } else {
                monitorOrderCache.add(order.mOrderId)
                return EndChargeDelayBehaviorMonitor(
                    order.mOrderId,
                    order.mToLng,
                    order.mToLat,
                    distanceZoneB,
                    duration * 1000
                )
            }
        }

        private const val DISTANCE_THRESHOLD = 200
        private const val DISTANCE_DETECT_THRESHOLD = 200
        private const val DETECT_DURATION = 180 // 单位s
        /**
         * Serves as both the initial delay and the period, so a 180-second window spans about 60
         * polls.
         */
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L // 单位ms

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT =
            "action_end_charge_behavior_timeout"

        const val EXTRA_KEY_BEHAVIOR = "behavior"

        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_NONE = 3

        /**
         * The concurrent set is shared by every instance, so calls from any thread see the same
         * order ids.
         */
        private val monitorOrderCache = Collections.newSetFromMap(
            ConcurrentHashMap<String, Boolean>()
        )
    }

    /**
     * start fills this list with StayAround first and StayAway second, and only the scheduled poll
     * reads it.
     */
    private val detectors: MutableList<Detector> by lazy { ArrayList<Detector>() }

    private var started = false
    private var futureTask: ScheduledFuture<*>? = null

    /**
     * The started flag turns repeated calls into no-ops, so the receiver is not registered twice
     * and no second poll is scheduled. The detectors are created here, so the stay deadline counts
     * from start, not from newInstance.
     */
    fun start() {
        if (started) {
            return
        }
        BroadcastUtils.register(
            this,
            "action_end_charge_success",
            Order.Action.ACTION_STATUS_CHANGED,
            Order.Action.ACTION_CANCELED_BY_DRIVER,
            Order.Action.ACTION_CANCEL_BY_PASSENGER,
            Order.Action.ACTION_SERVING_ACTIVITY_FINISHED,
            "didi.intent.action.loginOut_success"
        )
        started = true

        detectors.add(
            StayAroundDestDetector(
                detectDurationInMillis,
                distanceDetectThreshold
            )
        )
        detectors.add(
            StayAwayFromDestDetector(
                distanceDetectThreshold
            )
        )
        futureTask = ScheduledTaskExecutor.INSTANCE.
            scheduleAtFixedRate(
                {
                    val location = LocationStore.getInstance().lastLocation
                    if (location != null) {
                        BusinessLogger
                            .getInstance()
                            .info(
                                TAG,
                                "目的地经纬度——lat：$destLat  lng：$destLng " +
                                        "司机经纬度——lat：${location.latitude}  lng：${location.longitude}"
                            )
                        val distance = GeoUtils.calcDistance(
                            destLng,
                            destLat,
                            location.longitude,
                            location.latitude
                        ).toLong()
                        // Every detector gets the same distance on each tick. Once the driver is
                        // beyond the threshold, StayAround finishes silently and StayAway
                        // broadcasts on that same tick.
                        detectors.forEach {
                            it.detect(distance)
                        }
                    }
                },
                DETECT_INTERVAL_IN_MILLIS,
                DETECT_INTERVAL_IN_MILLIS
            )

    }

    /**
     * Cancels the poll with interruption allowed and unregisters the receiver. The guard stops a
     * second call from unregistering twice.
     */
    private fun stop() {
        if (started) {
            started = false
            futureTask?.cancel(true)
            BroadcastUtils.unregister(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success",
            Order.Action.ACTION_CANCELED_BY_DRIVER,
            Order.Action.ACTION_CANCEL_BY_PASSENGER -> {
                val orderId = intent.getStringExtra(Order.Param.PARAM_OID)
                // Broadcasts for other orders, or ones without an order id extra, are ignored.
                if (orderId != null && orderId == orderIdToMonitor) {
                    stop()
                }
            }
            Order.Action.ACTION_STATUS_CHANGED -> {
                // The broadcast carries the changed order and its new state. When the state extra
                // is missing it defaults to 12, which is not 4, so the monitor stops.
                if (orderIdToMonitor == (intent.getSerializableExtra(Order.Param.PARAM_DATA) as? NOrderInfo)?.mOrderId
                    && 4 != intent.getIntExtra(
                        Order.Param.PARAM_ORDER_STATE, 12
                    )
                ) {
                    stop()
                }
            }
            Order.Action.ACTION_SERVING_ACTIVITY_FINISHED,
            "didi.intent.action.loginOut_success" -> {
                stop()
            }
        }
    }

    /**
     * finishFlag latches the first true that performDetect returns, and after that detect ignores
     * further distances. Each detector therefore broadcasts at most once.
     */
    private abstract class Detector {

        private var finishFlag = false

        protected abstract fun performDetect(distance: Long): Boolean

        fun detect(distance: Long) {
            if (!finishFlag) {
                finishFlag = performDetect(distance)
            }
        }

        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastUtils.sendBroadcast(
                Intent(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT).putExtra(
                    EXTRA_KEY_BEHAVIOR,
                    behaviorEnum
                )
            )
        }
    }

    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {

        /**
         * The comparison is strict, so a distance equal to the threshold still counts as near and
         * nothing is sent.
         */
        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(
                    BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE
                )
                return true
            }
            return false
        }
    }

    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {

        /**
         * The deadline is fixed when the detector is constructed and uses elapsedRealtime, which
         * keeps counting through deep sleep and ignores wall-clock changes.
         */
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * Finishes without a broadcast as soon as the driver is beyond the threshold. Otherwise it
         * broadcasts on the first poll after the deadline, for example the first 3-second tick
         * past 180000 ms, provided the driver stayed within range the whole time.
         */
        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                return true
            }
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }
}
