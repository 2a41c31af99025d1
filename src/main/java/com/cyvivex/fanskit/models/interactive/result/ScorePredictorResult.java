/*
 * Gson-mapped result holding a match_status object and the most_popular_answers array. Either
 * stays null when its key is missing from the JSON, and the getter returns the stored array itself
 * rather than a copy.
 */
package com.cyvivex.fanskit.models.interactive.result;

import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.MatchStatus;
import com.google.gson.annotations.SerializedName;

public class ScorePredictorResult {

    @SerializedName("match_status")
    private MatchStatus matchStatus;

    @SerializedName("most_popular_answers")
    private Answer[] mostPopularAnswers;

    public MatchStatus getMatchStatus() {
        return matchStatus;
    }

    public Answer[] getMostPopularAnswers() {
        return mostPopularAnswers;
    }

    public void setMatchStatus(MatchStatus matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMostPopularAnswers(Answer[] mostPopularAnswers) {
        this.mostPopularAnswers = mostPopularAnswers;
    }
}
