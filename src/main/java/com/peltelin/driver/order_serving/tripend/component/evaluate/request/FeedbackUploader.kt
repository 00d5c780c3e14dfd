/*
 * Builds requests for two server paths and passes each, with the caller's callback, to the shared
 * network service; results come back only through that callback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService

/**
 * Sends the driver's feedback on a trip.
 */
class FeedbackUploader {
    fun upload(oid: String, questionId: String?, questionBody: String?, questionStage: Int, answerState: Int,
               answerText: String?, callback: NetRequestCallback<BaseNetResponse>) {
        // Each value is added as given, nulls included. For example, stage 2 and state 1 add
        // question_stage=2 and answer_state=1.
        val param = NetParam.Builder().setPath("dFeedbackUpload")
            .addParam("oid", oid)
            .addParam("question_id", questionId)
            .addParam("question_body", questionBody)
            .addParam("question_stage", questionStage)
            .addParam("answer_state", answerState)
            .addParam("answer_text", answerText)
            .build()
        NetService.getInstance().request(param, callback)
    }

    /**
     * The driver's satisfaction with a trip, as one of its states.
     */
    fun submitEvaluation(oid: String?, stateEvaluate: Int, callback: NetRequestCallback<BaseNetResponse>) {
        // Only oid and state are sent; EvaluateDialogFragment.submit calls this with a choice's
        // stateEvaluate.
        val param = NetParam.Builder().setPath("dEvaluateSubmit")
            .addParam("oid", oid)
            .addParam("state", stateEvaluate)
            .build()
        NetService.getInstance().request(param, callback)
    }
}
