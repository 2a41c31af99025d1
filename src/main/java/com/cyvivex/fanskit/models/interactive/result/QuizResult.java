/*
 * Gson-mapped pair of quiz figures, quiz_average_score and top_rank_score, both floats that stay 0
 * when absent. The setters take int values, which Java widens into the float fields.
 */
package com.cyvivex.fanskit.models.interactive.result;

import com.google.gson.annotations.SerializedName;

public class QuizResult {

    @SerializedName("quiz_average_score")
    private float quizAverageScore;

    @SerializedName("top_rank_score")
    private float topRankScore;

    public float getQuizAverageScore() {
        return quizAverageScore;
    }

    public float getTopRankScore() {
        return topRankScore;
    }

    public void setQuizAverageScore(int quizAverageScore) {
        this.quizAverageScore = quizAverageScore;
    }

    public void setTopRankScore(int topRankScore) {
        this.topRankScore = topRankScore;
    }
}
