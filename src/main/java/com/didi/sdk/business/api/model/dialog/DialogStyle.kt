/*
 * Annotation that marks Int parameters, fields and functions as dialog styles; with source
 * retention it does not exist at runtime.
 */
package com.didi.sdk.business.api.model.dialog

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class DialogStyle() {
    companion object {
        const val HH = 0x2
        const val KF = 0x1
    }
}
