/*
 * Gson-mapped result with three Answer arrays read from correct_answers, live_answers and
 * most_popular_answers. A key missing from the JSON leaves its array null, and getters and setters
 * pass array references rather than copies, so callers edit the stored arrays directly.
 */
package com.cyvivex.fanskit.models.interactive.result;

import com.cyvivex.fanskit.models.interactive.Answer;
import com.google.gson.annotations.SerializedName;

public class HeadToHeadPredictorResult {

    @SerializedName("correct_answers")
    private Answer[] correctAnswers;
    /**
     * Among the result types here, only this one carries live_answers.
     */
    @SerializedName("live_answers")
    private Answer[] liveAnswers;
    @SerializedName("most_popular_answers")
    private Answer[] mostPopularAnswers;

    public Answer[] getCorrectAnswers() {
        return correctAnswers;
    }

    public Answer[] getLiveAnswers() {
        return liveAnswers;
    }

    public Answer[] getMostPopularAnswers() {
        return mostPopularAnswers;
    }

    public void setCorrectAnswers(Answer[] correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setLiveAnswers(Answer[] liveAnswers) {
        this.liveAnswers = liveAnswers;
    }

    public void setMostPopularAnswers(Answer[] mostPopularAnswers) {
        this.mostPopularAnswers = mostPopularAnswers;
    }
}
