/*
 * Groups what Gson reads for a score prediction: the match status plus the most popular answers
 * and the user's own answers, each stored as given and returned as the same array by the getters.
 */
package com.cyvivex.fanskit.models.interactive.summary;

import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.MatchStatus;
import com.google.gson.annotations.SerializedName;

public class ScorePredictorSummary {
    /**
     * Built by Gson as a MatchStatus from the match_status key; stays null when that key is
     * absent.
     */
    @SerializedName("match_status")
    private MatchStatus matchStatus;

    @SerializedName("most_popular_answers")
    private Answer[] mostPopularAnswers;

    @SerializedName("users_answers")
    private Answer[] usersAnswers;

    public MatchStatus getMatchStatus() {
        return matchStatus;
    }

    public Answer[] getMostPopularAnswers() {
        return mostPopularAnswers;
    }

    public Answer[] getUsersAnswers() {
        return usersAnswers;
    }

    public void setMatchStatus(MatchStatus matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMostPopularAnswers(Answer[] mostPopularAnswers) {
        this.mostPopularAnswers = mostPopularAnswers;
    }

    public void setUsersAnswers(Answer[] usersAnswers) {
        this.usersAnswers = usersAnswers;
    }
}
