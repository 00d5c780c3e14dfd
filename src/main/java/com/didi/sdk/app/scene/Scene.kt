package com.didi.sdk.app.scene

/**
 * A scene of the app that the host registers.
 */
interface Scene
