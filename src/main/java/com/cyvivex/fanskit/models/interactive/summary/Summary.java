/*
 * Top-level container that Gson fills from one JSON object, with one nested summary per game type:
 * best-player predictor, head-to-head predictor, quiz and score predictor. Gson builds each nested
 * object from its own key, so any of the four getters can return null when the response leaves
 * that section out, and callers should check before use.
 */
package com.cyvivex.fanskit.models.interactive.summary;

import com.google.gson.annotations.SerializedName;

public class Summary {
    /**
     * The JSON key is plural while the field and type names are singular; the annotation, not the
     * field name, decides what Gson matches.
     */
    @SerializedName("best_players_predictor_summary")
    private BestPlayerPredictorSummary bestPlayerPredictorSummary;

    @SerializedName("head_to_head_predictor_summary")
    private HeadToHeadPredictorSummary headToHeadPredictorSummary;

    @SerializedName("quiz_summary")
    private QuizSummary quizSummary;

    @SerializedName("score_predictor_summary")
    private ScorePredictorSummary scorePredictorSummary;

    public BestPlayerPredictorSummary getBestPlayerPredictorSummary() {
        return bestPlayerPredictorSummary;
    }

    public HeadToHeadPredictorSummary getHeadToHeadPredictorSummary() {
        return headToHeadPredictorSummary;
    }

    public QuizSummary getQuizSummary() {
        return quizSummary;
    }

    public ScorePredictorSummary getScorePredictorSummary() {
        return scorePredictorSummary;
    }

    public void setBestPlayerPredictorSummary(BestPlayerPredictorSummary bestPlayerPredictorSummary) {
        this.bestPlayerPredictorSummary = bestPlayerPredictorSummary;
    }

    public void setHeadToHeadPredictorSummary(HeadToHeadPredictorSummary headToHeadPredictorSummary) {
        this.headToHeadPredictorSummary = headToHeadPredictorSummary;
    }

    public void setQuizSummary(QuizSummary quizSummary) {
        this.quizSummary = quizSummary;
    }

    public void setScorePredictorSummary(ScorePredictorSummary scorePredictorSummary) {
        this.scorePredictorSummary = scorePredictorSummary;
    }
}
