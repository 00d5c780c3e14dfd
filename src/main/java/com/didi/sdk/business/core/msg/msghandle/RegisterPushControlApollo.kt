/*
 * Keeps a push-registration switch in key-value storage and updates it from a remote toggle. The
 * stored value is read once, when the object is first used, and the listener only writes to
 * storage. So getRegisterPushParamControl returns whatever an earlier run saved.
 */
package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.api.ApolloToggleService
import com.didi.sdk.business.api.KVStorageServices

object RegisterPushControlApollo {

    private const val registerPushParamKey = "REGISTER_PUSH_PARAM"
    private val mRegisterPushStorage = KVStorageServices.getProvider().getStorage("register_push_switch")
    private val mRegisterPushParam = mRegisterPushStorage.getBoolean(registerPushParamKey, false)

    //下线存在滞后性
    init {
        ApolloToggleService.getInstance().addToggleListener("hhdriver_register_push_switch") { config ->
            if (config != null && config.allow()) {
                mRegisterPushStorage.putBoolean(registerPushParamKey, true)
            } else {
                mRegisterPushStorage.putBoolean(registerPushParamKey, false)
            }
        }
    }

    fun getRegisterPushParamControl():Boolean {
        return mRegisterPushParam
    }

}
