/*
 * Records the answer and time for one input of a question, keyed by the input's id. userAnswers
 * and duration stay 0 until set, and Attempt treats a non-positive duration on a question's first
 * input as unanswered.
 */
package com.cyvivex.fanskit.models.interactive.attempt;

import com.cyvivex.fanskit.models.interactive.Input;
import com.google.gson.annotations.SerializedName;

public class AttemptInput {

    private float duration;
    private int id;
    @SerializedName("user_answers")
    private int userAnswers;

    public AttemptInput(Input input) {
        id = input.getId();
    }

    public float getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getUserAnswers() {
        return userAnswers;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setUserAnswers(int userAnswers) {
        this.userAnswers = userAnswers;
    }
}
