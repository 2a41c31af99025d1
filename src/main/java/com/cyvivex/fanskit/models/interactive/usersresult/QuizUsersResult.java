/*
 * Holds the user's quiz answers and best score as Gson reads them from the annotated keys, with
 * plain accessors and no logic.
 */
package com.cyvivex.fanskit.models.interactive.usersresult;

import com.cyvivex.fanskit.models.interactive.Answer;
import com.google.gson.annotations.SerializedName;

public class QuizUsersResult {
    @SerializedName("users_answers")
    private Answer[] usersAnswers;

    @SerializedName("users_best_score")
    private float usersBestScore;

    public Answer[] getUsersAnswers() {
        return usersAnswers;
    }

    public float getUsersBestScore() {
        return usersBestScore;
    }

    public void setUsersAnswers(Answer[] usersAnswers) {
        this.usersAnswers = usersAnswers;
    }

    public void setUsersBestScore(float usersBestScore) {
        this.usersBestScore = usersBestScore;
    }
}
