/*
 * Gson-mapped result holding the correct_answers and most_popular_answers arrays; fields absent
 * from the JSON stay null, and getters return the stored arrays themselves, so edits by a caller
 * change this object.
 */
package com.cyvivex.fanskit.models.interactive.result;

import com.cyvivex.fanskit.models.interactive.Answer;
import com.google.gson.annotations.SerializedName;

public class BestPlayerPredictorResult {

    @SerializedName("correct_answers")
    private Answer[] correctAnswers;
    @SerializedName("most_popular_answers")
    private Answer[] mostPopularAnswers;

    public Answer[] getCorrectAnswers() {
        return correctAnswers;
    }

    public Answer[] getMostPopularAnswers() {
        return mostPopularAnswers;
    }

    public void setCorrectAnswers(Answer[] correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setMostPopularAnswers(Answer[] mostPopularAnswers) {
        this.mostPopularAnswers = mostPopularAnswers;
    }
}
