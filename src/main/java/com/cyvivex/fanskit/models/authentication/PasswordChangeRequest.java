/*
 * Body for a password change, built in one step from the old and new passwords and sent under
 * snake_case keys.
 */
package com.cyvivex.fanskit.models.authentication;

import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest {

    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;

    public PasswordChangeRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
