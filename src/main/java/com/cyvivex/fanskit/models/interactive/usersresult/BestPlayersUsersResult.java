/*
 * Wraps only the user's own answers, which Gson reads from the users_answers key; the array is
 * null if that key is missing.
 */
package com.cyvivex.fanskit.models.interactive.usersresult;

import com.cyvivex.fanskit.models.interactive.Answer;
import com.google.gson.annotations.SerializedName;

public class BestPlayersUsersResult {
    @SerializedName("users_answers")
    private Answer[] usersAnswers;

    public Answer[] getUsersAnswers() {
        return usersAnswers;
    }

    public void setUsersAnswers(Answer[] usersAnswers) {
        this.usersAnswers = usersAnswers;
    }
}
