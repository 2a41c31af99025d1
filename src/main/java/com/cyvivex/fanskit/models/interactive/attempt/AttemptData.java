/*
 * Bundles an attempt with its game item id and user id and computes a score when built, forming
 * the record AttemptDataHelper stores as JSON. The score comes from the item at construction, so
 * the attempt must be assigned before setScore runs; a Gson-loaded instance keeps the stored
 * score.
 */
package com.cyvivex.fanskit.models.interactive.attempt;

import com.cyvivex.fanskit.models.interactive.Item;

public class AttemptData {

    private Attempt attempt;
    private int gameId;
    private String userId;
    private int score;

    public AttemptData(Item gameItem, String userId, Attempt quizAttempt) {
        attempt = quizAttempt;
        gameId = gameItem.getId();
        this.userId = userId;
        score = setScore(gameItem);
    }

    private int setScore(Item gameItem) {
        int score = 0;
        //  calculate score from the answered questions and the game item
        for (int i=0;i<attempt.getTotalAnsweredQuestions();++i) { //question loop
            AttemptInput input = attempt.getQuestions()[i].getInputs()[0];
            int correctAnswerId = gameItem.getQuestions()[i].getInputs()[0].getCorrectAnswer().getChoiceId();
            if (input.getUserAnswers() == correctAnswerId) {
                score += gameItem.getScoringConstants().calculatedScore(input.getDuration());
            }
        }
        return score;
    }

    public Attempt getAttempt() {
        return attempt;
    }

    public int getGameId() {
        return gameId;
    }

    public int getScore() {
        return score;
    }

    public int getTotalAnsweredQuestions() {
        return attempt.getTotalAnsweredQuestions();
    }

    public String getUserId() {
        return userId;
    }

    public boolean isInProgressAttempt() {
        // True only for a partly answered attempt: 0 or 5 answered of 5 gives false, 3 of 5 gives
        // true.
        return attempt != null && getTotalAnsweredQuestions() > 0 && getTotalAnsweredQuestions() < attempt.getQuestions().length;
    }
}
