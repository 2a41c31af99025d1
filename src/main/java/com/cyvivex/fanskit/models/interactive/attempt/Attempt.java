/*
 * Holds one user's run through an interactive item: one AttemptQuestion per item question, in item
 * order, each holding an AttemptInput per question input, plus a total duration and a score kept
 * in lazily created item data. Answers arrive through setUserAnswer, progress is read as the count
 * of leading answered questions, and isStillValid checks the stored shape against a possibly
 * changed item before a saved attempt is reused. SerializedName values are the JSON keys Gson
 * uses.
 */
package com.cyvivex.fanskit.models.interactive.attempt;

import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.Question;
import com.google.gson.annotations.SerializedName;

public class Attempt {

    @SerializedName("item_data")
    private ItemData itemData;
    private AttemptQuestion[] questions;
    @SerializedName("total_duration")
    private float totalDuration;

    public Attempt(final Item item) {
        // A null question array on the item yields an empty attempt, so later loops over questions
        // run zero times.
        if (item.getQuestions() != null) {
            questions = new AttemptQuestion[item.getQuestions().length];
            for (int i=0;i<questions.length;++i) {
                Question q = item.getQuestions()[i];
                AttemptQuestion attemptQuestion = new AttemptQuestion(q);
                attemptQuestion.setId(q.getId());
                questions[i] = attemptQuestion;
            }
        } else {
            questions = new AttemptQuestion[0];
        }
    }

    /**
     * Created on first use because a Gson-loaded attempt may lack item_data in its JSON, so
     * getScore and setScore never see a null field.
     */
    private ItemData getItemData() {
        if (itemData == null) {
            itemData = new ItemData();
        }
        return itemData;
    }

    public AttemptQuestion[] getQuestions() {
        return questions;
    }

    public float getScore() {
        return getItemData().getScore();
    }

    public int getTotalAnsweredQuestions() {
        int totalAnswered = 0;
        for (int i=0;i<questions.length;++i) { //question loop
            // a question counts as answered once its first input has a positive duration
            if (!(questions[i].getInputs()[0].getDuration() > 0)) {
                // Counting stops at the first unanswered question, so the result is the length of
                // the answered prefix: first-input durations 2.5, 1.0, 0, 4.0 give 2, not 3.
                break;
            }
            totalAnswered++;
        }
        return totalAnswered;
    }

    public float getTotalDuration() {
        return totalDuration;
    }

    public boolean isStillValid(Item gameItem) {
        int itemQuestionsLength = gameItem.getQuestions() != null ? gameItem.getQuestions().length : 0;
        // A change in question count, such as 3 saved against 4 now, marks the attempt stale
        // before any per-question check.
        if (questions.length != itemQuestionsLength) {
            return false;
        }
        boolean isValid = true;
        for (int i=0;i<questions.length;++i) {
            if (!questions[i].isStillValid(gameItem.getQuestions()[i])) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    public void setQuestions(AttemptQuestion[] questions) {
        this.questions = questions;
    }

    public void setScore(float score) {
        getItemData().setScore(score);
    }

    public void setTotalDuration(float totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setUserAnswer(int userAnswer, float duration, int index, int inputIndex) {
        // Both indexes must be in range; index picks the question and inputIndex the input within
        // it.
        questions[index].setUserAnswer(userAnswer, duration, inputIndex);
    }
}
