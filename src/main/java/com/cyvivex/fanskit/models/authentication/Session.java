/*
 * Holds the profile of the signed-in or guest user as Gson reads it, together with the account's
 * permissions and any errors from a provider sign-in. Every field is set only by deserialization.
 * The class offers getters and one derived check, hasValidEmail. Lombok's equals and hashCode
 * cover every field, including the nested AccountPermissions, which has its own generated pair so
 * that value comparison reaches into it.
 */
package com.cyvivex.fanskit.models.authentication;

import com.cyvivex.fanskit.models.ParameterError;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.EqualsAndHashCode;

/**
 * The API session: a guest session carries no user id. It is also kept as JSON in the preferences,
 * and SessionManager compares sessions by value.
 */
@EqualsAndHashCode
public class Session {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    private String email;

    private String photo;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("postal_code")
    private String postalCode;

    /**
     * ISO country code.
     */
    private String country;

    /**
     * "male" or "female".
     */
    private String gender;

    @SerializedName("date_of_birth")
    private Date dateOfBirth;

    /**
     * A primitive, so a missing receive_mail key leaves it false.
     */
    @SerializedName("receive_mail")
    private boolean receiveMail;

    @SerializedName("account_permissions")
    private AccountPermissions accountPermissions;

    /**
     * Errors from a provider sign-in; null when the key is absent.
     */
    @SerializedName("omniauth_errors")
    private ParameterError[] omniauthErrors;

    /**
     * An email that has text on both sides of an "@".
     */
    public boolean hasValidEmail() {
        // indexOf finds the first '@' only. "a@b" gives 1, which is above 0 and below 2, so the
        // result is true. "@b" fails the first test and "a@" fails the second. A null email gives
        // false before indexOf is reached.
        return email != null && email.indexOf('@') > 0 && email.indexOf('@') < email.length() - 1;
    }

    public AccountPermissions getAccountPermissions() {
        return accountPermissions;
    }

    public String getCountry() {
        return country;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public ParameterError[] getOmniauthErrors() {
        return omniauthErrors;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isReceiveMail() {
        return receiveMail;
    }

    /**
     * What the account may change.
     */
    @EqualsAndHashCode
    public static class AccountPermissions {

        /**
         * Both flags read as false when their keys are missing.
         */
        @SerializedName("facebook_connectable")
        private boolean facebookConnectable;

        @SerializedName("password_updatable")
        private boolean passwordUpdatable;

        public boolean isFacebookConnectable() {
            return facebookConnectable;
        }

        public boolean isPasswordUpdatable() {
            return passwordUpdatable;
        }
    }
}
