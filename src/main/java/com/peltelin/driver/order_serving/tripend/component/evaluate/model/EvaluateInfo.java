package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.util.List;

/**
 * The evaluation part of a trip's detail.
 */
public class EvaluateInfo {
    public FeedbackSatisfaction feedbackSatisfaction;
    public String feedbackChangeText;
    public List<FeedbackQuestionnaire> feedbackQuestionnaireList;
}
