/*
 * Declares, as nested interfaces, the four managers the record service listens to: login, online
 * state, order serving and TTS. Each one is a register and unregister pair plus the listener
 * interface it takes, and AudioRecordBizManagers.kt has a class for each of the four.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * What the record service depends on; the program hands in the business managers.
 */
interface AudioRecordServiceConfig {
    interface AudioRecordBizManagers {
        interface BizPassportManager {
            fun register(listener: LoginStateChangedListener)

            fun unregister(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun register(listener: OnlineStateChangedListener)

            fun unregister(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        /**
         * register and unregister are overloaded by listener type, so an implementation has to
         * keep travel and order listeners apart.
         */
        interface BizOrderServingManager {
            fun register(listener: TravelServingStateChangedListener)

            fun unregister(listener: TravelServingStateChangedListener)

            fun register(listener: OrderOrStateChangedListener)

            fun unregister(listener: OrderOrStateChangedListener)

            interface TravelServingStateChangedListener {
                fun onTravelBegin()

                fun onTravelEnd()
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            /**
             * Listeners see an order only through its status number.
             */
            interface BizOrder {
                fun status(): Int
            }
        }

        interface TtsService {
            fun register(listener: TtsListener)

            fun unregister(listener: TtsListener)

            interface TtsListener {
                // ttsData is nullable, so a listener must handle a start that has no audio bytes.
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)

                fun onTtsStop(len: Int)
            }
        }
    }
}
