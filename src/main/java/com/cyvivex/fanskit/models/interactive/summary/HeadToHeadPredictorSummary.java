/*
 * Carries three integer counts that Gson reads from the annotated keys, with plain getters and
 * setters and no logic of its own.
 */
package com.cyvivex.fanskit.models.interactive.summary;

import com.google.gson.annotations.SerializedName;

public class HeadToHeadPredictorSummary {
    /**
     * Primitive int fields keep their default of 0 when a key is missing, so a zero here looks the
     * same as an absent value.
     */
    @SerializedName("most_popular_score")
    private int mostPopularScore;

    @SerializedName("total_predictions")
    private int totalPredictions;

    @SerializedName("users_score")
    private int usersScore;

    public int getMostPopularScore() {
        return mostPopularScore;
    }

    public int getTotalPredictions() {
        return totalPredictions;
    }

    public int getUsersScore() {
        return usersScore;
    }

    public void setMostPopularScore(int mostPopularScore) {
        this.mostPopularScore = mostPopularScore;
    }

    public void setTotalPredictions(int totalPredictions) {
        this.totalPredictions = totalPredictions;
    }

    public void setUsersScore(int usersScore) {
        this.usersScore = usersScore;
    }
}
