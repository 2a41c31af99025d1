/*
 * Body for a profile update, filled field by field through setters. setDateOfBirthFromDate turns a
 * Date into the string form that the field holds.
 */
package com.cyvivex.fanskit.models.profile;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Profile update body. Gson leaves null fields out, so a null date of birth is not sent.
 */
public class ProfileUpdateRequest {

	@SerializedName("first_name")
	private String firstName;
	@SerializedName("last_name")
	private String lastName;
	@SerializedName("phone_number")
	private String phoneNumber;
	@SerializedName("postal_code")
	private String postalCode;
	private String country;
	/**
	 * A primitive, so unlike the String fields it is always sent, as false when never set.
	 */
	@SerializedName("receive_mail")
	private boolean receiveMail;
	private String gender;
	/**
	 * "yyyy-MM-dd".
	 */
	@SerializedName("date_of_birth")
	private String dateOfBirth;

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDateOfBirthFromDate(Date dateOfBirth) {
		// Locale.US keeps the digits ASCII. The formatter uses the default time zone, so the
		// result is the local calendar day; month 3 and day 7 give "-03-07" after the year. The
		// Date must not be null; to omit the field, leave it null instead of calling this.
		setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateOfBirth));
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setReceiveMail(boolean receiveMail) {
		this.receiveMail = receiveMail;
	}
}
