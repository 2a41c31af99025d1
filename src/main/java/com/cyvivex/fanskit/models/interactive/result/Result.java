/*
 * Top-level container Gson fills from a result response, with one optional section per result type
 * under best_players_predictor_result, head_to_head_predictor_result, quiz_result and
 * score_predictor_result. A section missing from the JSON stays null, so a caller must null-check
 * the getter it reads. The fields only hold references; no section is checked against the others.
 */
package com.cyvivex.fanskit.models.interactive.result;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("best_players_predictor_result")
    private BestPlayerPredictorResult bestPlayerPredictorResult;
    @SerializedName("head_to_head_predictor_result")
    private HeadToHeadPredictorResult headToHeadPredictorResult;
    @SerializedName("quiz_result")
    private QuizResult quizResult;
    @SerializedName("score_predictor_result")
    private ScorePredictorResult scorePredictorResult;

    /**
     * Returns the section as stored, which is null unless the JSON or the setter supplied it.
     */
    public BestPlayerPredictorResult getBestPlayerPredictorResult() {
        return bestPlayerPredictorResult;
    }
    public HeadToHeadPredictorResult getHeadToHeadPredictorResult() {
        return headToHeadPredictorResult;
    }
    public QuizResult getQuizResult() {
        return quizResult;
    }
    public ScorePredictorResult getScorePredictorResult() {
        return scorePredictorResult;
    }

    public void setBestPlayerPredictorResult(BestPlayerPredictorResult bestPlayerPredictorResult) {
        this.bestPlayerPredictorResult = bestPlayerPredictorResult;
    }

    public void setHeadToHeadPredictorResult(HeadToHeadPredictorResult headToHeadPredictorResult) {
        this.headToHeadPredictorResult = headToHeadPredictorResult;
    }

    public void setQuizResult(QuizResult quizResult) {
        this.quizResult = quizResult;
    }

    public void setScorePredictorResult(ScorePredictorResult scorePredictorResult) {
        this.scorePredictorResult = scorePredictorResult;
    }
}
