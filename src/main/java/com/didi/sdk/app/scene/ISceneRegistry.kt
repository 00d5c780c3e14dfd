/*
 * Exposes a read-only lookup from each scene class to its scene instance.
 */
package com.didi.sdk.app.scene

interface ISceneRegistry {

    /**
     * @return 场景类到场景实例的映射
     */
    fun getSceneMap(): Map<Class<*>, Scene>

}
