/*
 * A single float score that can be read back, or set before sending.
 */
package com.cyvivex.fanskit.models.interactive.attempt;

/**
 * Item-level data of an attempt: the score reached.
 */
public class ItemData {

    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
