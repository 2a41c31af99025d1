/*
 * Holds two arrays of Answer objects that Gson fills from the annotated keys: the most popular
 * answers and the user's own answers. Either array stays null when its key is absent from the
 * JSON.
 */
package com.cyvivex.fanskit.models.interactive.summary;

import com.cyvivex.fanskit.models.interactive.Answer;
import com.google.gson.annotations.SerializedName;

public class BestPlayerPredictorSummary {
    @SerializedName("most_popular_answers")
    private Answer[] mostPopularAnswers;

    @SerializedName("users_answers")
    private Answer[] usersAnswers;

    public Answer[] getMostPopularAnswers() {
        return mostPopularAnswers;
    }

    public Answer[] getUsersAnswers() {
        return usersAnswers;
    }

    public void setMostPopularAnswers(Answer[] mostPopularAnswers) {
        this.mostPopularAnswers = mostPopularAnswers;
    }

    public void setUsersAnswers(Answer[] usersAnswers) {
        this.usersAnswers = usersAnswers;
    }
}
