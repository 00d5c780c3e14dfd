package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One feedback question of a trip and its answers; questionAnswerStatus 1 is answered.
 */
public class FeedbackQuestionnaire {
    public String questionId;
    public String questionBody;
    public int questionStage;
    public int questionAnswerStatus;
    public List<QuestionItem> answerList = new ArrayList<>();
}
