/*
 * Renders the post-trip evaluation card: either a chain of feedback questions or a satisfaction
 * rating, plus a text entrance that opens the matching dialog. initGlobalData must supply a
 * non-null activity and order id before any click, since the click handlers dereference both with
 * !!. A question answer is uploaded through FeedbackUploader, and QuestionUploadCallback then
 * marks it chosen and re-renders the current and next question. Satisfaction clicks open
 * EvaluateDialogFragment or SatisfactionDialogFragment, whose submit listener calls
 * refreshEvaluateData to refetch trip detail. The feedbackSatisfaction field, the content
 * container's children and the entrance's visibility and listener are shared by these paths, so
 * whichever refresh ran last decides what a later click does.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingServiceProvider
import com.didi.sdk.business.api.LogServiceProvider
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.SpannableUtils
import com.didi.sdk.tools.utils.FastClickHelper
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.OrderServingLogger
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.QuestionItem
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackUploader
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest

class EvaluateComponent : ConstraintLayout {
    private lateinit var mRootView: View
    private lateinit var mTvEvaluateTitle: KfTextView
    private lateinit var mContentContainer: LinearLayout
    private lateinit var mDetailEntrance: KfTextView
    private var mActivity: FragmentActivity? = null
    private var mOid: String? = null
    /**
     * Passed to fetchTripDetail only as two derived flags, scene != 1 and scene == 3.
     */
    private var mScene = 0

    /**
     * 服务体验满意度评价回执
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initGlobalView()
    }

    /**
     * With attachToRoot true, inflate returns this component itself, so mRootView is this view and
     * the layout's children become its children.
     */
    private fun initGlobalView() {
        mRootView = LayoutInflater.from(context)
            .inflate(R.layout.hh_main_view_component_evaluate, this, true)
        mTvEvaluateTitle = mRootView.findViewById(R.id.component_tv_evaluate_title)
        mContentContainer = mRootView.findViewById(R.id.component_container_evaluate_content)
        mDetailEntrance = mRootView.findViewById(R.id.component_tv_toDetail)
    }

    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int) {
        mActivity = activity
        mOid = oid
        mScene = scene
    }

    /**
     * 加载问题反馈数据
     * @param isAutoRun 是否自动执行下一个问题
     * @param questionnaireList 问题列表
     * @param index  当前需要回复的问题
     */
    fun refreshQuestionEvaluateView(
        isAutoRun: Boolean,
        questionnaireList: List<FeedbackQuestionnaire>,
        index: Int
    ) {
        // Ends the auto-advance recursion; with three questions, index 3 returns without touching
        // the title or container, so the last rendered question stays on screen.
        if (index >= questionnaireList.size) return
        val questionnaire = questionnaireList[index]
        mTvEvaluateTitle.text = questionnaire.questionBody
        val questionAnswerStatus = questionnaire.questionAnswerStatus
        // Cleared first so re-rendering the same or next question does not append to the previous
        // answers.
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        for (answerItem in questionnaire.answerList) {
            answerItem ?: continue
            // Keeps only answers whose answerIsChosen equals the question's status, so an answered
            // question (status 1) shows just the answer marked 1.
            if (questionAnswerStatus == answerItem.answerIsChosen) {
                val evaluateContentView = EvaluateContentView(mContentContainer.context)
                // Zero width with weight 1 splits the row evenly among the shown answers.
                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                )
                evaluateContentView.layoutParams = layoutParams
                evaluateContentView.oid=mOid
                evaluateContentView.setQuestionAnswer(
                    questionAnswerStatus,
                    answerItem.answerState,
                    answerItem.answerText,
                    questionnaire.questionId
                )

                evaluateContentView.setContentText(answerItem.answerText)
                // An answered question is shown disabled; with isAutoRun it then renders the next
                // question, which replaces this title and container. For statuses [1, 1, 0],
                // starting at index 0 ends showing question 2 with clickable answers.
                if (questionAnswerStatus == 1) {
                    evaluateContentView.isEnabled = false
                    mContentContainer.addView(evaluateContentView)
                    if (isAutoRun) {
                        refreshQuestionEvaluateView(
                            true,
                            questionnaireList,
                            index + 1
                        )
                    }
                    continue
                } else {
                    evaluateContentView.isEnabled = true
                    // The debounced click uploads this answer; the callback carries the list and
                    // index so it can redraw after success.
                    evaluateContentView.setOnClickListener {
                        if (!FastClickHelper.isFastDoubleClick()) {
                            val feedbackUploader =
                                FeedbackUploader()
                            feedbackUploader.upload(
                                mOid!!,
                                questionnaire.questionId,
                                questionnaire.questionBody,
                                questionnaire.questionStage,
                                answerItem.answerState,
                                answerItem.answerText,
                                QuestionUploadCallback(
                                    answerItem,
                                    questionnaire,
                                    this@EvaluateComponent,
                                    questionnaireList,
                                    index
                                )
                            )
                        }
                    }
                    mContentContainer.addView(evaluateContentView)
                }
            }
        }
    }

    /**
     * 刷新评价入口回执
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        // The entrance is hidden when its text is empty or there is no satisfaction data to open.
        if (SpannableUtils.isEmpty(evaluateInfo.feedbackChangeText) || feedbackSatisfaction == null) {
            mDetailEntrance.visibility = GONE
        } else {
            mDetailEntrance.visibility = VISIBLE
            mDetailEntrance.text = evaluateInfo.feedbackChangeText
            mDetailEntrance.setOnClickListener {
                if (FastClickHelper.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Checks run against the field at click time, so a title cleared by a later
                // refresh makes the click do nothing.
                if (SpannableUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)) {
                    return@setOnClickListener
                }
                // Unreplied rating: opens the satisfaction dialog with the serialized data and
                // order id; a submit refetches and redraws through refreshEvaluateData.
                if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 0
                ) {
                    val fragment = SatisfactionDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                    bundle.putString("order_id", mOid)
                    fragment.arguments = bundle
                    fragment.setSubCommitListener(
                        object:
                            SubCommitListener {
                            override fun onSubmitCommit() {
                                refreshEvaluateData()
                            }
                        })
                    val dialogManager = DialogManager.getInstance()
                    dialogManager.showDialog(mActivity!!.supportFragmentManager, fragment, 0)
                } else if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 1
                ) {
                    // Replied rating: preselects the first item whose isChosen equals 1, falling
                    // back to item 0; for isChosen [0, 1, 0] the second item is used. Reading
                    // index 0 requires a non-empty collection.
                    var defaultContentEvaluate =
                        feedbackSatisfaction!!.contentEvaluateCollection[0]
                    for (contentEvaluate in feedbackSatisfaction!!.contentEvaluateCollection) {
                        if (contentEvaluate.isChosen == feedbackSatisfaction!!.isReplied) {
                            defaultContentEvaluate = contentEvaluate
                            break
                        }
                    }
                    showEvaluateDialog(feedbackSatisfaction!!.isReplied, defaultContentEvaluate)
                }
            }
        }
    }

    /**
     * 刷新评价内容
     *
     * @param feedbackSatisfaction 评价数据
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        // Redraws the card from satisfaction data; it also sets up the entrance, overriding
        // whatever refreshEvaluateDetailEntrance set.
        mTvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }

        for (contentEvaluate in feedbackSatisfaction.contentEvaluateCollection) {
            contentEvaluate ?: continue
            // Keeps items whose isChosen equals isReplied: the chosen item once replied, or those
            // with isChosen 0 while unreplied.
            if (contentEvaluate.isChosen != feedbackSatisfaction.isReplied) {
                continue
            }
            val evaluateContentView = EvaluateContentView(mContentContainer.context)
            val layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
            evaluateContentView.layoutParams = layoutParams
            evaluateContentView.setEvaluateIcon(
                contentEvaluate.stateEvaluate,
                contentEvaluate.iconUnchoseUrl
            )

            // Unreplied items show their icon text, open the rating dialog when tapped and log the
            // tap; the entrance is hidden because each item is its own entry point.
            if (feedbackSatisfaction.isReplied == 0) {
                evaluateContentView.setContentText(contentEvaluate.iconText)
                evaluateContentView.setContentTextColor(R.color.color_333333)
                evaluateContentView.setOnClickListener(OnClickListener {
                    if (FastClickHelper.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)
                    EvaluateTracker.trackEvaluateClick(contentEvaluate.stateEvaluate)
                })
                mDetailEntrance.visibility = GONE
            } else {
                // Replied items show the explanation text, colored by whether stateEvaluate is 3.
                evaluateContentView.setContentText(contentEvaluate.explainText)
                evaluateContentView.setContentTextColor(
                    if (contentEvaluate.stateEvaluate == 3) R.color.color_FA6528 else R.color.color_FE2D21
                )

                mDetailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                // The entrance is rebound per matching item, so if several items pass the filter
                // it opens the last one.
                mDetailEntrance.setOnClickListener(OnClickListener {
                    if (FastClickHelper.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)
                    OrderServingLogger.log(
                        mActivity!!.resources.getString(R.string.hh_main_review_evaluate_detail)
                    )
                })
                mDetailEntrance.visibility = VISIBLE
            }
            mContentContainer.addView(evaluateContentView)
        }
    }

    /**
     * The dialog reads the reply flag, the item and the order id from these bundle keys; its
     * submit triggers a refetch.
     */
    private fun showEvaluateDialog(isReplied: Int, contentEvaluate: ContentEvaluate) {
        val data = Bundle()
        data.putInt("is_evaluated", isReplied)
        data.putSerializable("data_evaluate", contentEvaluate)
        data.putString("order_id", mOid)
        val evaluateDialogFragment = EvaluateDialogFragment()
        evaluateDialogFragment.setArguments(data)
        evaluateDialogFragment.setSubCommitListener(object :
            SubCommitListener {
            override fun onSubmitCommit() {
                refreshEvaluateData()
            }
        })
        val dialogManager = DialogManager.getInstance()
        dialogManager.showDialog(mActivity!!.supportFragmentManager, evaluateDialogFragment, 0)
    }

    /**
     * 刷新评价页面
     */
    fun refreshEvaluateData() {
        // Without an order id nothing is requested and no loading indicator appears.
        if (SpannableUtils.isEmpty(mOid)) {
            return
        }
        LoadingServiceProvider.getInstance().showLoading(mActivity)
        val request: TripDetailRequest =
            TripDetailRequest()
        // Scene 1 yields (false, false), scene 2 (true, false), scene 3 (true, true).
        request.fetchTripDetail(mOid!!, mScene != 1, mScene == 3, object : NetRequestCallback<NTripDetailResponse> {
            override fun onReceiveResponse(errNo: String?, response: NTripDetailResponse?) {
                // Loading is hidden on both the response and the error path so the indicator never
                // stays up.
                LoadingServiceProvider.getInstance().hideLoading()
                val evaluateInfo = response?.data?.evaluateInfo
                evaluateInfo?.let {
                    // With no questions pending the rating view is redrawn; otherwise only the
                    // field is updated, leaving the question view shown while the entrance click
                    // uses fresh data.
                    if (it.feedbackQuestionnaireList.isNullOrEmpty()) {
                        refreshEvaluateView(it.feedbackSatisfaction)
                    } else {
                        feedbackSatisfaction = it.feedbackSatisfaction
                    }
                }
            }

            override fun onReceiveError(errNo: String?, response: BaseNetResponse) {
                LoadingServiceProvider.getInstance().hideLoading()
            }
        })
    }

    /**
     * 回复问题反馈
     */
    class QuestionUploadCallback(
        private val answerItem: QuestionItem,
        private val questionnaire: FeedbackQuestionnaire,
        private val component: EvaluateComponent,
        private val questionnaireList: List<FeedbackQuestionnaire>,
        private val curPosition: Int) : NetRequestCallback<BaseNetResponse> {
        /**
         * Runs on any response without checking errNo. Marks the answer and question as answered,
         * redraws the current question disabled, then draws the next one; if curPosition + 1 is
         * past the end, that call returns and the answered question stays shown.
         */
        override fun onReceiveResponse(errNo: String?, response: BaseNetResponse?) {
            answerItem.answerIsChosen = 1
            questionnaire.questionAnswerStatus = 1
            component.refreshQuestionEvaluateView(
                false,
                questionnaireList,
                curPosition
            )
            component.refreshQuestionEvaluateView(
                false,
                questionnaireList,
                curPosition + 1
            )
        }

        /**
         * On failure only a log line is written; the model stays unanswered, so the answer remains
         * clickable for another try.
         */
        override fun onReceiveError(errNo: String?, response: BaseNetResponse?) {
            LogServiceProvider.getInstance().log("fail to upload feedback question data")
        }

    }
}
