/*
 * Lets the user pick one of the saved credit cards carried in an order response, or type in a new
 * card, and then sends that choice back to the summary screen. The saved cards fill a ListView
 * through the inner adapter, and the new-card form is added as the list's footer. The
 * addingNewCard flag and each card's isSelected field together decide which row shows as chosen.
 * Tapping a saved card leaves new-card mode; focusing a form field or tapping the new-card label
 * enters it. The use button navigates back with result code 1012 and the saved card, or 1013 and
 * the new card, each stored as JSON in the bundle.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.components.ValidationEditText;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.concession.CreateOrderResponse;
import com.cyvivex.fanskit.models.concession.CreditCard;
import com.cyvivex.fanskit.models.concession.NewCreditCard;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.Calendar;

public class CreditCardFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

	private ListView savedCardsListView;
	private Button useCardButton;
	private ValidationEditText cardNumberEditText;
	private Spinner expiryMonthSpinner;
	private Spinner expiryYearSpinner;
	private ValidationEditText cvvEditText;
	private ImageView cvvInfoImageView;
	private CheckBox saveCardCheckBox;
	private TextView addNewCardTextView;
	private ViewGroup rootView;
	private ViewGroup addNewCardView;
	private CreateOrderResponse orderResponse;
	private CreditCardAdapter cardAdapter;
	/**
	 * True while the new-card form is the active choice. The adapter's bind reads it, so no saved
	 * card shows a check mark while this is set.
	 */
	private boolean addingNewCard;
	
	/**
	 * Fills the expiry spinners and wires up the form's listeners. The year list holds the current
	 * year and the next fourteen. Month entries are zero-padded, so index 0 shows 01 and index 11
	 * shows 12.
	 */
	private void setUpAddNewCardView(View rootView){
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		String[] validYears = new String[15]; //15 years from now
		for(int i=0;i<validYears.length; i++) validYears[i] = String.valueOf(currentYear +i);
		
		String[] validMonths = new String[12];
		for(int i=0; i<validMonths.length; i++) validMonths[i] = String.format("%02d", i+1);

		addNewCardTextView = (TextView) rootView.findViewById(R.id.addNewCreditCardTextView);
		addNewCardTextView.setOnClickListener(this);

		cardNumberEditText = (ValidationEditText) rootView.findViewById(R.id.creditCardNumberEditText);

		expiryMonthSpinner = (Spinner) rootView.findViewById(R.id.creditCardExpiryMonthSpinner);
		final ArrayAdapter<String> monthsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, validMonths);
		monthsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		expiryMonthSpinner.setAdapter(monthsAdapter);

		expiryYearSpinner = (Spinner) rootView.findViewById(R.id.creditCardExpiryYear);
		final ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, validYears);
		yearsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		expiryYearSpinner.setAdapter(yearsAdapter);

		cvvEditText = (ValidationEditText) rootView.findViewById(R.id.creditCardCvvEditText);
		// Caps the security code at four characters.
		cvvEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
		
		cvvInfoImageView = (ImageView) rootView.findViewById(R.id.creditCardCCVInformationImageView);
		cvvInfoImageView.setOnClickListener(this);

		saveCardCheckBox = (CheckBox) rootView.findViewById(R.id.saveCreditCardCheckBox);
		
		cardNumberEditText.setOnFocusChangeListener(this);
		cvvEditText.setOnFocusChangeListener(this);
		
		// Both text fields share this one watcher, so an edit in either one re-checks the pair.
		// The expiry spinners always hold a value, so they are not checked. The watcher reads
		// useCardButton, which must be assigned before any text is entered.
		TextWatcher textWatcher = new TextWatcher(){

			@Override
			public void afterTextChanged(Editable arg0) {
					useCardButton.setEnabled(cvvEditText.hasText() && cardNumberEditText.hasText());
			}

			@Override
			public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
				
			}
			
		};
		cardNumberEditText.addTextChangedListener(textWatcher);
		cvvEditText.addTextChangedListener(textWatcher);
	}
	
	
	/**
	 * Does nothing when no view has focus, because then there is no window token to hide the
	 * keyboard from.
	 */
	private void hideKeyboard() {
	    InputMethodManager inputManager =  (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	    View currentFocusedView = getActivity().getCurrentFocus();
	    if (currentFocusedView != null){            
	        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
	                InputMethodManager.HIDE_NOT_ALWAYS);           
	    }
	}
	
	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.fe_activity_concession_credit_card, container, false);

		// Must be assigned before the adapter is built below, because the adapter
		// constructor reads it.
		orderResponse = JsonBundles.getJsonValue(getArguments(), CreateOrderResponse.class);
		savedCardsListView = (ListView) rootView.findViewById(R.id.savedCreditCardsListView);

		// Inflated on its own so it can be placed under the saved cards as a list footer.
		addNewCardView = (ViewGroup) inflater.inflate(R.layout.fe_cell_concession_credit_card_add_new_card, null);

		useCardButton = (Button) rootView.findViewById(R.id.useCreditCardButton);
		useCardButton.setOnClickListener(this);
		// Stays disabled until a saved card is tapped or both form fields hold text.
		useCardButton.setEnabled(false);
		setUpAddNewCardView(addNewCardView);

		cardAdapter = new CreditCardAdapter(this);
		
		// The footer is added before setAdapter, which older platform versions require for
		// footers.
		savedCardsListView.addFooterView(addNewCardView);
		savedCardsListView.setAdapter(cardAdapter);
		savedCardsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterview, View view, int clickedItem, long arg3) {
				useCardButton.setEnabled(true);
				cvvEditText.clearFocus();
				cardNumberEditText.clearFocus();
				// Flags only the tapped card. For example, a tap at position 1 of three cards
				// leaves the flags false, true, false.
				for(int i=0; i< orderResponse.getAvailableCreditCards().length; i++){
					orderResponse.getAvailableCreditCards()[i].isSelected = (i == clickedItem);
				}
				// This is cleared before the refresh so that bind shows the check mark on the
				// tapped card.
				addingNewCard = false;
				cardAdapter.notifyDataSetChanged();
				//change the radio button
				addNewCardTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fe_item_not_selected, 0, 0, 0);
			}
		});

		return rootView;
	}
	
	@Override
	public void onBeforeStart() {
		super.onBeforeStart();

		setScreenName(getString(R.string.fe_analytics_source_id_screen_name_concessions_card));
	}

	@Override
	public void onClick(View view) {
		// Each branch is matched by view id. In saved-card mode, every card flagged as selected
		// triggers a navigation. After an item click, only the tapped card is flagged.
		if(view.getId() == R.id.useCreditCardButton){
			if(!addingNewCard){
				//returning an existing card
				for(CreditCard card : orderResponse.getAvailableCreditCards()){
					if(card.isSelected){
						Bundle bundle = new Bundle();
						bundle.putInt("CREDIT_CARD_RESULT_CODE", 1012);
						JsonBundles.putJsonValue(bundle, CreditCard.class, card);
	                    final Action action = new Action("back", bundle);
	                    FansMainActivity activity = (FansMainActivity)getActivity();
	                    activity.navigateTo(action, false, "SummaryFragment");
					}
				}
			}
			else{
				//this is a new card
				NewCreditCard card = new NewCreditCard();
				card.cardNumber = cardNumberEditText.getText().toString();
				// Builds the expiry as month/year from the spinner texts. For example, month index
				// 2 and year entry Y give "03/Y".
				card.cardExpirationDate = 	String.format("%s/%s", expiryMonthSpinner.getSelectedItem(), expiryYearSpinner.getSelectedItem());
				card.cardCvv = cvvEditText.getText().toString();
				card.saveCard = saveCardCheckBox.isChecked();
				
				Bundle bundle = new Bundle();
				bundle.putInt("CREDIT_CARD_RESULT_CODE", 1013);
				JsonBundles.putJsonValue(bundle, NewCreditCard.class, card);
                final Action action = new Action("back", bundle);
                // Hides the keyboard before leaving, since a form field may still hold focus.
                hideKeyboard();
                FansMainActivity activity = (FansMainActivity)getActivity();
                activity.navigateTo(action, false, "SummaryFragment");
			}
		}
		if(view.getId() == R.id.creditCardCCVInformationImageView){
			((FansMainActivity)this.getActivity()).showMessageDialog(getString(R.string.fe_added_credit_card_security_code_info_message));
		}
		// Switches to new-card mode. The button is enabled only if both fields already hold text,
		// and the refresh removes the check mark from every saved card.
		if(view.getId() == R.id.addNewCreditCardTextView){
			useCardButton.setEnabled(cvvEditText.hasText() && cardNumberEditText.hasText());
			addingNewCard = true;
			cardAdapter.notifyDataSetChanged();
			//change the radio button
			addNewCardTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fe_item_single_option_selected, 0, 0, 0);
		}
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Focus entering either form field selects new-card mode, the same as tapping the label.
		if (view.getId() == R.id.creditCardNumberEditText || view.getId() == R.id.creditCardCvvEditText) {
			if (hasFocus) {
				useCardButton.setEnabled(cvvEditText.hasText() && cardNumberEditText.hasText());
				addingNewCard = true;
				addNewCardTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fe_item_single_option_selected, 0, 0, 0);
	
				cardAdapter.notifyDataSetChanged();
	
			}
		}
		
		// Any watched view losing focus hides the keyboard, whichever field it is.
		if(!hasFocus){
			//losing focus dismisses the keyboard
			hideKeyboard();
		}
	}
	
	/**
	 * Reads the card array from the fragment's orderResponse once, when it is built, so
	 * orderResponse must be set before construction.
	 */
	public class CreditCardAdapter extends BaseAdapter {

		private CreditCard[] cards;
		public CreditCardAdapter(CreditCardFragment creditCardFragment) {
			cards = creditCardFragment.orderResponse.getAvailableCreditCards();
		}

		public CreditCard getCard(int position) {
			return cards[position];
		}

		@Override
		public int getCount() {
			// An empty array gives zero rows, which leaves only the footer form visible.
			return cards.length > 0 ? cards.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return getCard(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CardViewHolder holder;
			// Inflates a new row only when none is offered for reuse. A reused row gets its holder
			// back from the tag, which saves repeated findViewById lookups.
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.fe_cell_concession_credit_card, parent, false);
				holder = new CardViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (CardViewHolder) convertView.getTag();
			}
			holder.bind(getCard(position));
			return convertView;
		}

		private class CardViewHolder {

			public ImageView checkImageView;
			public ImageView cardImageView;
			public TextView numberTextView;

			public CardViewHolder(View v) {
				checkImageView = (ImageView) v.findViewById(R.id.checkedCreditCardImageView);
				cardImageView = (ImageView) v.findViewById(R.id.creditCardImageView);
				numberTextView = (TextView) v.findViewById(R.id.creditCardNumberTextView);
			}

			public void bind(CreditCard card) {
				numberTextView.setText(card.display_number);
				// The check mark shows only when the card is selected and the new-card form is not
				// active.
				checkImageView.setSelected(card.isSelected && !addingNewCard);
				cardImageView.setImageResource(card.getCreditCardImage());
			}
		}
	}
}
