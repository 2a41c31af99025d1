/*
 * Holds the single Attempt set before sending; it is null until setAttempt is called.
 */
package com.cyvivex.fanskit.serialization.model.interactive;

import com.cyvivex.fanskit.models.interactive.attempt.Attempt;

/**
 * Body of a game attempt: {"attempt": {...}}.
 */
public class AttemptRequest
{
    private Attempt attempt;

    public void setAttempt( Attempt attempt )
    {
        this.attempt = attempt;
    }
}
