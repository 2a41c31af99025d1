/*
 * Shows the signed-in user's profile, lets the user edit it and sends the changes back.
 * onCreateContentView binds the views, hides the session-dependent sections and builds the country
 * lookup tables. Each onStart registers task 2001 with the target ContainerFragment, which gets a
 * SessionLoadTask from createTask; when it succeeds, the session is stored in SessionManager and
 * populateFields copies it into the views. The date, gender and country fields cannot be typed
 * into: a click or focus opens a picker dialog, and the choice comes back through onDateChanged or
 * onOptionChanged. The update button checks that the fields are not empty, copies the views into
 * the shared updateRequest, sends it and fills the fields again from the session that comes back.
 */
package com.cyvivex.fanskit.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.profile.ChangePasswordActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.analytics.AnalyticsParams;
import com.cyvivex.fanskit.components.ValidationEditText;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.AuthException;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.fragments.DatePickerFragment;
import com.cyvivex.fanskit.fragments.MessageDialogFragment;
import com.cyvivex.fanskit.fragments.OptionsPickerFragment;
import com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.profile.ProfileUpdateRequest;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.ProfileEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The Class ProfileTabPageFragment. Contains the profile settings and editing fields.
 */
public class ProfileTabPageFragment extends FacebookBaseFragment implements View.OnClickListener, View.OnFocusChangeListener,
                                                                    CompoundButton.OnCheckedChangeListener,
                                                                    ContainerFragment.TaskKeyProvider, DatePickerFragment.DateChangeListener,
                                                                    DatePickerFragment.DateChangeListenerProvider, OptionsPickerFragment.OptionChangeListener,
                                                                    OptionsPickerFragment.OptionChangeListenerProvider {

	/** The profile image view. */
	private ImageView         profileImageView;
	
	/**
	 * Sections that depend on the session: bindViews starts them as GONE and populateFields shows
	 * them according to the account permissions and email state.
	 */
	private ViewGroup		  facebookLayout, newsletterLayout, emailLayout;
	
	/** The email text view. */
	private TextView          emailTextView, facebookTextView;

	/** The first name edit text. */
	private ValidationEditText firstNameEditText;

	/** The last name edit text. */
	private ValidationEditText lastNameEditText;

	/** The date of birth edit text. */
	private ValidationEditText dateOfBirthEditText;

	/** The phone number edit text. */
	private ValidationEditText phoneNumberEditText;

	/** The gender edit text. */
	private ValidationEditText genderEditText;

	/** The postal code edit text. */
	private ValidationEditText postalCodeEditText;

	/** The country edit text. */
	private ValidationEditText countryEditText;

	/** The update button. */
	private Button            updateButton;
	
	/** The change password button. */
	private Button            changePasswordButton;
	
	/** The facebook switch. */
	private Switch 			  facebookSwitch, receiveEmailSwitch;
	

	/** The root view. */
	private ViewGroup         rootView;

	/** The update request. */
	private ProfileUpdateRequest updateRequest;

	/** The country code to name. */
	private Map<String, String> countryCodeToName;
	
	/** The country name to code. */
	private Map<String, String> countryNameToCode;
	
	/** The country names. */
	private String[] countryNames;
	
	/**
	 * Holds the key the container assigns through setTaskKey and reads back through getTaskKey.
	 */
	private String title;
	
	/**
	 * Inflates the layout, finds views and creates the models to be filled with data in onStart.
	 * 
	 * @see #onStart
	 */
	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, so the view is only returned here and the caller decides where it
		// is placed.
		rootView = (ViewGroup) inflater.inflate(R.layout.fe_fragment_profile_user_profile, container, false);

		// Initializations.
		updateRequest = new ProfileUpdateRequest();
		// bindViews must run before applyTypeface and the listener setup, which use the bound
		// fields. loadCountries must run before any populateFields call, which reads
		// countryCodeToName.
		bindViews();
		applyTypeface();
		loadCountries();
		setClickListeners();
		setFocusListeners();

		// Prevent text input on cells / EditTexts.
		dateOfBirthEditText.setInputType(InputType.TYPE_NULL);
		// With TYPE_NULL input types and null key listeners, these three fields get text only from
		// the picker callbacks, never from the keyboard.
		countryEditText.setInputType(InputType.TYPE_NULL);
		genderEditText.setInputType(InputType.TYPE_NULL);
		dateOfBirthEditText.setKeyListener(null);
		countryEditText.setKeyListener(null);
		genderEditText.setKeyListener(null);
		
		// The listeners are attached before setChecked, so the setChecked below goes through
		// onCheckedChanged whenever it changes the switch state, which logs an analytics event and
		// may start Facebook authorization.
		facebookSwitch.setOnCheckedChangeListener(this);
		receiveEmailSwitch.setOnCheckedChangeListener(this);
		facebookSwitch.setChecked(SessionManager.getInstance().isLoggedIn());

		return rootView;
	}
	
	@Override
	public String getTaskKey() {
		// Returns the key stored by setTaskKey, or null if none was set yet.
		return title;
	}

	@Override
	public void setTaskKey(String key) {
		title = key;
	}
	

	/**
	 * Loads the required session data - registers the session load task with the container.
	 */
	private void requestContainerData() {
		// The loading indicator stays on until SessionLoadTask ends in onSuccess or handleError.
		// The target fragment must be a ContainerFragment, or the cast throws ClassCastException.
		setLoadingVisible(true);
		// 2001 is the id of the profile load task, see createTask.
		((ContainerFragment) getTargetFragment()).registerTask(this, 2001);
	}

	/**
	 * Loads the session and refreshes the fields.
	 */
	private class SessionLoadTask extends ApiTask<Void, Void, Session> {
		@Override
		protected Context getContext() {
			// Uses the container's activity as the task context.
			return getTargetFragment().getActivity();
		}

		@Override
		protected Session runInBackground(Void... params) {
			return api.getCurrentSession();
		}

		@Override
		protected void handleError(ApiException e) {
			// Loading is hidden first on every error path. An AuthException sends the user to the
			// "home" action instead of showing the error; any other error goes to the base
			// handling.
			setLoadingVisible(false);

			if (e instanceof AuthException) {
				((FansMainActivity) getActivity()).navigateTo(new Action("home", (Bundle) null), false, null);
			} else
				super.handleError(e);
		}

		/**
		 * Stores session and refresh fields.
		 * 
		 * @param session
		 *            the session
		 */
		@Override
		protected void onSuccess(Session session) {
			// The session is stored before populateFields runs, because populateFields reads it
			// back from SessionManager rather than taking a parameter.
			SessionManager.getInstance().setSession(session);
			populateFields();
			setLoadingVisible(false);
		}
	}

	/** Fill update request from fields. */
	private void fillUpdateRequest() {
		// Writes into the same updateRequest object on every submission, so a field left unset in
		// one pass keeps its earlier value. For example, a gender text that matches neither
		// localized label leaves the previous gender in the request.
		updateRequest.setFirstName(firstNameEditText.getText().toString());
		updateRequest.setLastName(lastNameEditText.getText().toString());
		updateRequest.setPhoneNumber(phoneNumberEditText.getText().toString());
		updateRequest.setPostalCode(postalCodeEditText.getText().toString());
		// The displayed country name is turned back into its ISO code. A name not in the map, such
		// as an empty field, gives null.
		updateRequest.setCountry(countryNameToCode.get(countryEditText.getText().toString()));
		updateRequest.setReceiveMail(receiveEmailSwitch.isChecked());

		try {
			// Uses the same resource date format as populateFields and onDateChanged, so text they
			// write parses back. Empty or unparseable text sends a null date of birth.
			SimpleDateFormat dateParserFormat = new SimpleDateFormat(getResources().getString(R.string.fe_birthday_date_format));
			Date birthDate = dateParserFormat.parse(dateOfBirthEditText.getText().toString());
			updateRequest.setDateOfBirthFromDate(birthDate);
		} catch (ParseException e) {
			updateRequest.setDateOfBirth(null);
		}

		// The localized labels are mapped to the "male" and "female" values that populateFields
		// compares against.
		String genderStr = genderEditText.getText().toString();
		
		if (genderStr.equals(getResources().getString(R.string.fe_gender_male))) {
			updateRequest.setGender("male");
		} else if (genderStr.equals(getResources().getString(R.string.fe_gender_female))) {
			updateRequest.setGender("female");
		}
	}

	/**
	 * Submit profile update.
	 */
	private void submitProfileUpdate() {
		// The request is rebuilt from the current view contents just before it is sent.
		fillUpdateRequest();

		((BaseActivity) getActivity()).setLoadingVisible(true);
		executeRequest(ProfileEndpoints.updateProfile(updateRequest), new ActivityRequestTask(this) {
			@Override
			public void deliver(ApiResponse response) {
				// The response can arrive after the fragment is detached, when getResources and
				// getActivity cannot be used. The whole callback is then skipped, including hiding
				// the loader.
				if (isAdded()) // Ensures class is alive
				{
					if (response.isSuccessful()) {
						try {
							// The returned body replaces the stored session and the fields are
							// filled from it again. If the body is invalid, the error is only
							// logged, and the loader is still hidden below. An unsuccessful
							// response just hides the loader.
							SessionManager.getInstance().setSession((Session) response.getBody());
							populateFields();
							MessageDialogFragment.newInstance( getResources().getString(R.string.fe_profile_update_success)).show(getFragmentManager(),
								"message_diologue_tag");
						} catch (InvalidResponseException e) {
							Log.e("ProfileTabPageFragment", "Could not update profile", e);
						}
					}

					((BaseActivity) getActivity()).setLoadingVisible(false);
				}
			}
		});
	}

	/**
	 * Show profile image on a retrieved session.
	 * 
	 * @param session
	 *            the session
	 */
	private void showProfileImage(Session session) {
		// The circular placeholder is set right away. If the session has a photo URL, ImageLoader
		// replaces it with the photo cropped to a circle and bordered with strokeWidth; the
		// placeholder itself is drawn with a zero-width stroke.
		if (isAdded()) {
			int strokeColor = getResources().getColor(R.color.fe_profile_image_stroke_color);
			float strokeWidth = getResources().getDimension(R.dimen.fe_profile_image_stroke);

			Bitmap placeholder = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.fe_ic_profile), -1);

			profileImageView.setImageBitmap(BitmapUtils.cropToCircle(placeholder, 0.0F, strokeColor));

			if (session.getPhoto() != null) {
				BitmapUtils.BitmapBorderOptions borderOptions = BitmapUtils.BitmapBorderOptions.createCircular(strokeWidth, strokeColor);
				new ImageLoader(connectionManager).load(session.getPhoto(), profileImageView, ImageLoader.CropMode.CENTER, borderOptions);
			}
		}
	}

	/**
	 * Validate all fields.
	 * 
	 * @param markInvalidFields
	 *            the mark invalid fields
	 * @return true, if successful
	 */
	private boolean validateFields(boolean markInvalidFields) {
		// The only rule is non-empty text, and it applies only to ValidationEditText views that
		// are direct children of user_profile_layout. When marking, every field is visited and
		// marked: with an empty first name and a filled last name, the first is marked invalid,
		// the last valid, and the result is false. Without marking, the loop stops at the first
		// empty field.
		boolean isValid = true;
		LinearLayout viewGroup = (LinearLayout) rootView.findViewById(R.id.user_profile_layout);

		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			if (viewGroup.getChildAt(i) instanceof ValidationEditText) {
				ValidationEditText view = (ValidationEditText) viewGroup.getChildAt(i);
				boolean result = view.getText().length() > 0;
				// Once a field fails, isValid stays false for the rest of the loop.
				isValid = isValid && result;

				if (markInvalidFields)
					view.setValid(result);

				if (!isValid && !markInvalidFields)
					break;
			}
		}
		return isValid;
	}

	/** Bind views. */
	private void bindViews() {
		// Every view used elsewhere in the class is looked up here, once per created view.
		facebookLayout 				= (ViewGroup) rootView.findViewById(R.id.facebook_layout);
		newsletterLayout			= (ViewGroup) rootView.findViewById(R.id.newsletter_layout);
		emailLayout 				= (ViewGroup) rootView.findViewById(R.id.email_layout);
		
		profileImageView 			= (ImageView) rootView.findViewById(R.id.profile_image_view);
		emailTextView 				= (TextView) rootView.findViewById(R.id.email_text_view);
		firstNameEditText 			= (ValidationEditText) rootView.findViewById(R.id.first_name_edit_text);
		lastNameEditText 			= (ValidationEditText) rootView.findViewById(R.id.last_name_edit_text);
		dateOfBirthEditText 		= (ValidationEditText) rootView.findViewById(R.id.date_of_birth_edit_text);
		phoneNumberEditText 		= (ValidationEditText) rootView.findViewById(R.id.phone_number_edit_text);
		genderEditText 				= (ValidationEditText) rootView.findViewById(R.id.gender_edit_text);
		postalCodeEditText 			= (ValidationEditText) rootView.findViewById(R.id.postal_code_edit_text);
		countryEditText 			= (ValidationEditText) rootView.findViewById(R.id.country_edit_text);
		changePasswordButton 		= (Button) rootView.findViewById(R.id.change_password_button);
		facebookTextView 			= (TextView) rootView.findViewById(R.id.facebook_string_literal);
		updateButton 				= (Button) rootView.findViewById(R.id.update_button);
		facebookSwitch 				= (Switch) rootView.findViewById(R.id.connect_to_facebook_switch);
		receiveEmailSwitch 			= (Switch) rootView.findViewById(R.id.receive_email_switch);
		
		// Hidden until populateFields shows them according to the session.
		facebookLayout.setVisibility(View.GONE);
		newsletterLayout.setVisibility(View.GONE);
		emailLayout.setVisibility(View.GONE);
		changePasswordButton.setVisibility(View.GONE);
	}

	/** Apply typeface. */
	private void applyTypeface() {
		// Uses the font that FontManager holds in mediumFont.
		emailTextView.setTypeface(FontManager.mediumFont);
		facebookTextView.setTypeface(FontManager.mediumFont);
		updateButton.setTypeface(FontManager.mediumFont);
	}

	/** Load countries. */
	private void loadCountries() {
		// Goes through every available locale whose country is an ISO code and maps code to
		// display name (in the default locale) in both directions. Several locales share one
		// country, so the map entries are simply overwritten and the contains check keeps the list
		// free of duplicates. Blank names, the US and Canada are mapped but kept out of the list.
		List<String> countryList = new ArrayList<String>();
		countryCodeToName = new HashMap<String, String>();
		countryNameToCode = new HashMap<String, String>();

		for (Locale locale : Locale.getAvailableLocales()) {
			for (String country : Locale.getISOCountries()) {
				if (country.equals(locale.getCountry())) {
					String countryName = locale.getDisplayCountry();
					countryCodeToName.put(country, countryName);
					countryNameToCode.put(countryName, country);
					if (countryName.trim().length() > 0 && !countryList.contains(countryName) && !locale.getCountry().equals(Locale.CANADA.getCountry())
							&& !locale.getCountry().equals(Locale.US.getCountry())) {
						countryList.add(countryName);
					}
				}
			}
		}
		// Collections.sort compares Strings by their char values, not by locale collation.
		Collections.sort(countryList);
		
		// US and Canada go first.
		countryList.add(0, Locale.US.getDisplayCountry());
		// The US ends up at index 0 and Canada at index 1, ahead of the sorted names.
		countryList.add(1, Locale.CANADA.getDisplayCountry());
		// showCountryPicker offers these names, and the picked name must match a countryNameToCode
		// key for fillUpdateRequest to find its code.
		countryNames = new String[countryList.size()];
		countryList.toArray(countryNames);
	}

	/** Sets the click listeners. */
	private void setClickListeners() {
		// The picker fields get both a click and a focus listener, so a picker opens whether the
		// field is tapped or gains focus.
		dateOfBirthEditText.setOnClickListener(this);
		genderEditText.setOnClickListener(this);
		countryEditText.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		changePasswordButton.setOnClickListener(this);
	}

	/** Sets the focus listeners. */
	private void setFocusListeners() {
		dateOfBirthEditText.setOnFocusChangeListener(this);
		countryEditText.setOnFocusChangeListener(this);
		genderEditText.setOnFocusChangeListener(this);
	}

	/** Open change password activity. */
	private void openChangePassword() {
		Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
		startActivity(intent);
	}

	/** Show birthday picker. */
	private void showBirthdayPicker() {
		// Today's date is the picker's starting value when the field is empty or cannot be parsed.
		Date dateOfBirth = new Date();
		SimpleDateFormat dateParserFormat = new SimpleDateFormat(getResources().getString(R.string.fe_birthday_date_format));

		try {
			dateOfBirth = dateParserFormat.parse(dateOfBirthEditText.getText().toString());
		} catch (ParseException e) {
			// keep the current date
		}

		// The dialog tags are compared in onOptionChanged, so the gender and country tags below
		// must stay identical to the strings checked there.
		DatePickerFragment.newInstance(dateOfBirth).show(getFragmentManager(), "birthday_diologue_tag");
	}
	
	/** Show gender picker. */
	private void showGenderPicker(){
		OptionsPickerFragment.newInstance(getResources().getString(R.string.fe_gender_placeholder_title), getResources().getStringArray(R.array.fe_genders_array))
			.show(getFragmentManager(), "gender_diologue_tag");
	}
	
	/** Show country picker. */
	private void showCountryPicker(){
		OptionsPickerFragment.newInstance(getResources().getString(R.string.fe_country_placeholder_title), countryNames)
			.show(getFragmentManager(), "country_diologue_tag");
	}	

	/** Populate fields. */
	private void populateFields() {
		// Called after a session load, after a successful update and from both session callbacks,
		// so it reads the latest session from SessionManager each time.
		Session session = SessionManager.getInstance().getSession();
		showProfileImage(session);

		// Facebook linking follows the account permission; the newsletter and email sections need
		// a valid email; the password button follows the password permission.
		facebookLayout.setVisibility(session.getAccountPermissions().isFacebookConnectable() ? View.VISIBLE : View.GONE);
		newsletterLayout.setVisibility(session.hasValidEmail() ? View.VISIBLE : View.GONE);
		emailLayout.setVisibility(session.hasValidEmail() ? View.VISIBLE : View.GONE);
		changePasswordButton.setVisibility(session.getAccountPermissions().isPasswordUpdatable() ? View.VISIBLE : View.GONE);
		
		emailTextView.setText(session.getEmail());
		firstNameEditText.setText(session.getFirstName());
		lastNameEditText.setText(session.getLastName());
		phoneNumberEditText.setText(session.getPhoneNumber());
		postalCodeEditText.setText(session.getPostalCode());
		// A country code missing from countryCodeToName gives null.
		countryEditText.setText(countryCodeToName.get(session.getCountry()));
		receiveEmailSwitch.setChecked(session.isReceiveMail());
		
		// Resources are only read while attached. A gender other than "male" or "female", or a
		// null birth date, leaves the current field text unchanged.
		if (isAdded()) {
			if ("male".equals(session.getGender())) {
				genderEditText.setText(getResources().getString(R.string.fe_gender_male));
			} else if ("female".equals(session.getGender())) {
				genderEditText.setText(getResources().getString(R.string.fe_gender_female));
			}

			SimpleDateFormat dateToStringFormat = new SimpleDateFormat(getResources().getString(R.string.fe_birthday_date_format));
			Date dateOfBirth = session.getDateOfBirth();
			if (dateOfBirth != null)
				dateOfBirthEditText.setText(dateToStringFormat.format(dateOfBirth));
		}
		
		//Set action bar title
		if (!isAdded())
			return;
		// A null or empty first name falls back to the generic display-name string.
		String firstName = SessionManager.getInstance().getSession().getFirstName();
		firstName = (firstName==null || firstName.equals("")) ? getString(R.string.fe_user_display_name) : firstName;
		showMessage(firstName);
	}

	/* (non-Javadoc)
	 * @see com.cyvivex.fanskit.fragments.DatePickerFragment.DateChangeListener#onDateChanged(com.cyvivex.fanskit.fragments.DatePickerFragment, java.util.Date)
	 */
	@Override
	public void onDateChanged(DatePickerFragment fragment, Date date) {
		// Formats with the same resource pattern that fillUpdateRequest parses. Focus then moves
		// to the phone number, so the date field loses focus and will open the picker again when
		// it regains focus.
		SimpleDateFormat dateToStringFormat = new SimpleDateFormat(
				getResources().getString(R.string.fe_birthday_date_format), Locale.getDefault());
		dateOfBirthEditText.setText(dateToStringFormat.format(date));
		phoneNumberEditText.requestFocus();
	}

	/* (non-Javadoc)
	 * @see com.cyvivex.fanskit.fragments.OptionsPickerFragment.OptionChangeListener#onOptionChanged(com.cyvivex.fanskit.fragments.OptionsPickerFragment, java.lang.String)
	 */
	@Override
	public void onOptionChanged(OptionsPickerFragment fragment, String option) {
		// The dialog's tag decides which field receives the option. Gender moves focus to the
		// postal code; country hides the soft keyboard.
		String tag = fragment.getTag();
		if("gender_diologue_tag".equals(tag)){
			genderEditText.setText(option);
			postalCodeEditText.requestFocus();
		}else if("country_diologue_tag".equals(tag)){
			countryEditText.setText(option);
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(countryEditText.getWindowToken(), 0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.cyvivex.fanskit.fragments.ContainerFragment.TaskKeyProvider#createTask(int)
	 */
	@Override
	public ApiTask<?, ?, ?> createTask(int taskId) {
		// Only id 2001 is mapped, to SessionLoadTask; any other id returns null.
		ApiTask<?, ?, ?> task = null;
		switch (taskId) {
		case 2001:
			task = new SessionLoadTask();
			break;
		}
		return task;
	}
	
	/* (non-Javadoc)
	 * @see com.cyvivex.fanskit.fragments.DatePickerFragment.DateChangeListenerProvider#getDateChangeListener()
	 */
	@Override
	public DatePickerFragment.DateChangeListener getDateChangeListener(){
		// The date picker reports back through this fragment's onDateChanged.
		return this;
	}
	
	/* (non-Javadoc)
	 * @see com.cyvivex.fanskit.fragments.OptionsPickerFragment.OptionChangeListenerProvider#getOptionChangeListener()
	 */
	@Override
	public OptionsPickerFragment.OptionChangeListener getOptionChangeListener(){
		// Both option pickers report back through this fragment's onOptionChanged.
		return this;
	}
	
	
	/* (non-Javadoc)
	 * @see com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment#onSessionReady()
	 */
	@Override
	public void onSessionReady(){
		// Fills the fields from whatever session SessionManager holds.
		populateFields();
	}
	
	
	/* (non-Javadoc)
	 * @see com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment#onSessionNotReady()
	 */
	@Override
	public void onSessionNotReady(){
		// Runs the same field refresh as onSessionReady.
		populateFields();
	}
	
	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the Facebook switch is handled here; the email switch is read only when
		// fillUpdateRequest runs. Each toggle logs an analytics event with the new flag. Turning
		// it on requests authorization if needed; turning it off checks whether the session is
		// linked.
		if(buttonView.getId() == R.id.connect_to_facebook_switch){
			Map<String, String> valueParam = AnalyticsParams.flagParams(isChecked);
			String eventSourceStr = getString(R.string.fe_analytics_source_id_profile_fb_switch);
			String typeStr = getString(R.string.fe_analytics_event_type_switch_toggle);
			AnalyticsManager.logEvent(typeStr, eventSourceStr, valueParam);
			if(isChecked){
				requestAuthorizationIfNeeded();
			}else{
				checkSessionLinked();
			}
		}
    }
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The update button marks every empty field before deciding whether to submit.
		int viewId = v.getId();

		if (viewId == R.id.date_of_birth_edit_text) {
			showBirthdayPicker();
		} else if (viewId == R.id.country_edit_text) {
			showCountryPicker();
		} else if (viewId == R.id.gender_edit_text) {
			showGenderPicker();
		} else if (viewId == R.id.update_button) {
			if (validateFields(true))
				submitProfileUpdate();
		} else if (viewId == R.id.change_password_button) {
			openChangePassword();
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Reacts only to gaining focus, so the requestFocus calls in the picker callbacks do not
		// reopen a picker on the field being left.
		if (hasFocus == true) {
			if (v.getId() == R.id.date_of_birth_edit_text) {
				showBirthdayPicker();
			} else if (v.getId() == R.id.country_edit_text) {
				showCountryPicker();
			} else if (v.getId() == R.id.gender_edit_text) {
				showGenderPicker();
			}
		}
	}
	
	@Override
	public void onStart() {
		// Runs on every start, so returning to this screen, for example from
		// ChangePasswordActivity, loads the session and fills the fields again.
		super.onStart();
		requestContainerData();
	}
	
	@Override
	public void onLoginCanceled(){
		// Flips the switch back after a cancelled login. This goes through onCheckedChanged again,
		// logging another event and, if the switch ends off, calling checkSessionLinked.
		facebookSwitch.toggle();
	}
}
