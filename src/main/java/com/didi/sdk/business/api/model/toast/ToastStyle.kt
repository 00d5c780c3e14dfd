/*
 * Annotation with the same two constants as DialogStyle, used to tag toast style Ints; it is not
 * kept at runtime.
 */
package com.didi.sdk.business.api.model.toast

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ToastStyle() {
    companion object {
        const val HH = 0x2
        const val KF = 0x1
    }
}
