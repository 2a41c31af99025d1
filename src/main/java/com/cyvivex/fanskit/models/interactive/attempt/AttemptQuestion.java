/*
 * Mirrors one item question for an attempt: the constructor copies its id and builds an
 * AttemptInput for each of its inputs in order, and setUserAnswer fills one of them. isStillValid
 * compares that copied shape with a current question so stale saved attempts can be detected.
 */
package com.cyvivex.fanskit.models.interactive.attempt;

import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.models.interactive.Question;

public class AttemptQuestion {

    private float duration;
    private int id;
    private AttemptInput[] inputs;

    public AttemptQuestion(Question question) {
        id = question.getId();

        // Null inputs give an empty array, so the copy loop and isStillValid's count check both
        // treat the question as having zero inputs.
        if (question.getInputs() != null) {
            inputs = new AttemptInput[question.getInputs().length];
        } else {
            inputs = new AttemptInput[0];
        }

        for (int i=0;i<inputs.length;++i) {
            Input input = question.getInputs()[i];
            AttemptInput attemptInput = new AttemptInput(input);
            inputs[i] = attemptInput;
        }
    }

    public float getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public AttemptInput[] getInputs() {
        return inputs;
    }

    public boolean isStillValid(Question question) {
        int questionInputsLength = question.getInputs() != null ? question.getInputs().length : 0;
        // A changed id or input count is rejected before the loop, so the index-by-index id
        // comparison never reads past either array.
        if (questionInputsLength != inputs.length || question.getId() != id) {
            return false;
        }
        boolean isValid = true;
        for (int i=0;i<inputs.length;++i) {
            AttemptInput input = inputs[i];
            if (question.getInputs()[i].getId() != input.getId()) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputs(AttemptInput[] inputs) {
        this.inputs = inputs;
    }

    /**
     * inputIndex must be within inputs; answer and duration are written together, and a positive
     * duration on input 0 is what marks the question answered.
     */
    public void setUserAnswer(int userAnswer, float duration, int inputIndex) {
        inputs[inputIndex].setUserAnswers(userAnswer);
        inputs[inputIndex].setDuration(duration);
    }
}
