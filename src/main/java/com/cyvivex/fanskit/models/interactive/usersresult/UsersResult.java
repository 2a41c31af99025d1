/*
 * Collects a user's results across four game types, each a nested object that Gson builds from its
 * own key, plus the user's overall rank. The nested results do not depend on each other, so any
 * subset may be present and the rest come back null from their getters. The class only stores
 * these values and derives nothing from them.
 */
package com.cyvivex.fanskit.models.interactive.usersresult;

import com.google.gson.annotations.SerializedName;

public class UsersResult {
    @SerializedName("best_players_predictor_users_result")
    private BestPlayersUsersResult bestPlayersUsersResult;

    @SerializedName("head_to_head_predictor_users_result")
    private HeadToHeadPredictorUsersResult headToHeadPredictorUsersResult;

    @SerializedName("quiz_users_result")
    private QuizUsersResult quizUsersResult;

    @SerializedName("score_predictor_users_result")
    private ScorePredictorUsersResult scorePredictorUsersResult;

    /**
     * A primitive int, so a missing users_rank key leaves it at 0 rather than null; from this
     * value alone a caller cannot tell an absent rank from a rank of 0.
     */
    @SerializedName("users_rank")
    private int usersRank;

    public BestPlayersUsersResult getBestPlayersUsersResult() {
        return bestPlayersUsersResult;
    }

    public HeadToHeadPredictorUsersResult getHeadToHeadPredictorUsersResult() {
        return headToHeadPredictorUsersResult;
    }

    public QuizUsersResult getQuizUsersResult() {
        return quizUsersResult;
    }

    public ScorePredictorUsersResult getScorePredictorUsersResult() {
        return scorePredictorUsersResult;
    }

    public int getUsersRank() {
        return usersRank;
    }

    public void setBestPlayersUsersResult(BestPlayersUsersResult bestPlayersUsersResult) {
        this.bestPlayersUsersResult = bestPlayersUsersResult;
    }

    public void setHeadToHeadPredictorUsersResult(HeadToHeadPredictorUsersResult headToHeadPredictorUsersResult) {
        this.headToHeadPredictorUsersResult = headToHeadPredictorUsersResult;
    }

    public void setQuizUsersResult(QuizUsersResult quizUsersResult) {
        this.quizUsersResult = quizUsersResult;
    }

    public void setScorePredictorUsersResult(ScorePredictorUsersResult scorePredictorUsersResult) {
        this.scorePredictorUsersResult = scorePredictorUsersResult;
    }

    public void setUsersRank(int usersRank) {
        this.usersRank = usersRank;
    }
}
