/*
 * Holds a user's best quiz score, the time taken for it and their rank, and splits that time into
 * whole minutes and leftover seconds for display.
 */
package com.cyvivex.fanskit.models.interactive.summary;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class QuizSummary {
    @SerializedName("users_best_score")
    private float usersBestScore;

    @SerializedName("users_best_score_time")
    private float usersBestScoreTime;

    @SerializedName("users_rank")
    private int usersRank;

    public int getScoreMinutes() {
        // Truncates the float seconds to an int, then converts to minutes, so 125.7 seconds gives
        // 2.
        return (int) TimeUnit.SECONDS.toMinutes((int) usersBestScoreTime);
    }

    public int getScoreSeconds() {
        // The cast binds before the modulo, so 125.7 becomes 125 and yields 5; together with
        // getScoreMinutes this reads as 2:05.
        return (int) usersBestScoreTime % 60;
    }

    public float getUsersBestScore() {
        return usersBestScore;
    }

    public float getUsersBestScoreTime() {
        return usersBestScoreTime;
    }

    public int getUsersRank() {
        return usersRank;
    }

    public void setUsersBestScore(int usersBestScore) {
        this.usersBestScore = usersBestScore;
    }

    public void setUsersBestScoreTime(int usersBestScoreTime) {
        this.usersBestScoreTime = usersBestScoreTime;
    }

    public void setUsersRank(int usersRank) {
        this.usersRank = usersRank;
    }
}
