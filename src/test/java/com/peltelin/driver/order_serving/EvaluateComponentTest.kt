/*
 * Drives the trip-end evaluation component for order o1 inside a Robolectric FragmentActivity.
 * Satisfaction choices and question answers are rendered as EvaluateContentView children of one
 * container. Clicks on them either open a dialog fragment or upload an answer to a local server.
 * Null entries in the lists are skipped when the views are built.
 */
package com.peltelin.driver.order_serving

import android.os.Looper
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.testing.LocalServer
import com.didi.sdk.testing.forgetLastClick
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.QuestionItem
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionDialogFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EvaluateComponentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val component = EvaluateComponent(activity).apply { initGlobalData(activity, "o1", 2) }
    /**
     * Every child of this container is an EvaluateContentView, which texts relies on when it
     * casts.
     */
    private val container = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)

    /**
     * Two choices, Bad with state 1 and Good with state 3, neither of them chosen and not yet
     * replied.
     */
    private val satisfaction = """{"titleEvaluate":"How was the trip?","isReplied":0,"contentEvaluateCollection":[
        {"isChosen":0,"stateEvaluate":1,"iconText":"Bad"},{"isChosen":0,"stateEvaluate":3,"iconText":"Good"}]}"""

    private fun texts() = (0 until container.childCount).map { (container.getChildAt(it) as EvaluateContentView).textView.text.toString() }

    private fun click(index: Int) {
        // forgetLastClick runs before every performClick here and at the detail entrance, clearing
        // the last recorded click each time.
        forgetLastClick()
        container.getChildAt(index).performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tripDetailShowsTheSatisfactionChoicesAndAChoiceOpensTheDialog() {
        // The server returns the satisfaction block inside the trip detail, and awaitMain waits
        // until the response has built the choice views.
        LocalServer(mapOf("dTripDetail" to """{"errno":0,"data":{"evaluateInfo":{"feedbackSatisfaction":$satisfaction}}}""")).use { server ->
            component.refreshEvaluateData()
            LocalServer.awaitMain { container.childCount > 0 }
            // The single request must carry the order id given to initGlobalData.
            assertTrue(server.requests.single().second.contains("oid=o1"))
        }
        assertEquals("How was the trip?", component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString())
        assertEquals(listOf("Bad", "Good"), texts())
        // Tapping Good opens one EvaluateDialogFragment with order_id o1, a window without a title
        // and a Button for submitting.
        click(1)
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EvaluateDialogFragment>().single()
        assertEquals("o1", dialog.requireArguments().getString("order_id"))
        assertTrue(dialog.requireDialog().window!!.hasFeature(Window.FEATURE_NO_TITLE))
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.evaluate_submit) is Button)
    }

    @Test
    fun answeringAQuestionUploadsItAndMovesToTheNext() {
        val first = FeedbackQuestionnaire().apply {
            questionId = "q1"; questionBody = "Was the route right?"
            // The leading null is skipped when the views are built, so view 1 shows No, which is
            // at answerList index 2.
            answerList = listOf(null, QuestionItem().apply { answerText = "Yes"; answerState = 1 }, QuestionItem().apply { answerText = "No"; answerState = 2 })
        }
        val second = FeedbackQuestionnaire().apply { questionId = "q2"; questionBody = "Was the passenger on time?"; answerList = listOf(QuestionItem().apply { answerText = "Yes" }) }
        component.refreshQuestionEvaluateView(false, listOf(first, second), 0)
        assertEquals(listOf("Yes", "No"), texts())

        LocalServer(mapOf("dFeedbackUpload" to """{"errno":0}""")).use { server ->
            click(1)
            // Waits until questionAnswerStatus becomes 1 after the upload, whose request names the
            // answer as answer_text=No.
            LocalServer.awaitMain { first.questionAnswerStatus == 1 }
            assertTrue(server.requests.single().second.contains("answer_text=No"))
        }
        // The chosen flag lands on the list entry that the clicked view stands for, index 2, and
        // the title moves on to the second question.
        assertEquals(1, first.answerList[2]!!.answerIsChosen)
        assertEquals("Was the passenger on time?", component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString())
    }

    @Test
    fun detailEntranceOpensTheSatisfactionDialogSkippingNullChoices() {
        // satisfaction has one opening bracket, so this puts a null before the two choices.
        val withNull = satisfaction.replace("[", "[null,")
        // Gson builds EvaluateInfo from the raw JSON, so the null entry carries into the model.
        val info = Gson().fromJson("""{"feedbackChangeText":"Change","feedbackSatisfaction":$withNull}""", EvaluateInfo::class.java)
        component.refreshEvaluateDetailEntrance(info)
        val entrance = component.findViewById<TextView>(R.id.component_tv_toDetail)
        assertEquals("Change", entrance.text.toString())
        forgetLastClick()
        entrance.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SatisfactionDialogFragment>().single()
        val lines = dialog.requireView() as LinearLayout
        // The first child is not a Button and each of the two non-null choices gets one, so the
        // null adds no line.
        assertEquals(listOf(false, true, true), (0 until lines.childCount).map { lines.getChildAt(it) is Button })

        // An EvaluateInfo with nothing set hides the entrance.
        component.refreshEvaluateDetailEntrance(EvaluateInfo())
        assertFalse(entrance.isShown)
    }
}
