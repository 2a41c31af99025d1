/*
 * Lets the user manage saved payment cards: it lists them, deletes one, and adds a new one from a
 * form placed below the list. onCreateContentView builds the list, wires the add-card form as a
 * list footer and starts the first load. Each server call first shows the activity's loading
 * indicator and hides it in its deliver callback. Delete and add both finish by calling
 * loadUserCreditCards, which replaces the shared creditCards array and refreshes the adapter, so
 * the list always shows the server's copy. Card number, expiry and CVV are encrypted on the device
 * before the add request is built.
 */
package com.cyvivex.fanskit.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cardencryption.cse.EncryptionException;
import com.cardencryption.cse.Encrypter;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.PublicKeyProvider;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.components.ValidationEditText;
import com.cyvivex.fanskit.endpoints.ProfileEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.concession.CreditCard;
import com.cyvivex.fanskit.models.concession.NewCreditCard;
import com.cyvivex.fanskit.models.profile.UserCreditCardsResponse;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.fortysevendeg.swipelistview.SwipeListView;

import java.util.Calendar;

public class ProfileUserCreditCardsFragment extends BaseFragment implements View.OnClickListener {


    private Spinner expiryMonthSpinner;
    private Spinner expiryYearSpinner;

    private ValidationEditText cardNumberEditText;
    private ValidationEditText cvvEditText;
    private ImageView cvvInfoImageView;

    private SwipeListView swipeListView;
    private ViewGroup rootView;
    private CreditCardAdapter adapter;
    private Button addButton;

    /**
     * Null until the first successful load; the adapter treats null as an empty list.
     */
    protected CreditCard[] creditCards;

    /**
     * Reads the fragment's creditCards field directly rather than holding its own copy, so a
     * notifyDataSetChanged after loadUserCreditCards replaces the array is enough to redraw.
     */
    private class CreditCardAdapter extends BaseAdapter {

        private class CreditCardViewHolder {
            private ImageView cardImageView;
            private TextView cardNumberTextView;
            private Button deleteButton;

            public CreditCardViewHolder(View row) {
                cardImageView = (ImageView) row.findViewById(FanskitResourceIds.ViewIds.creditCardImageView);
                cardNumberTextView = (TextView) row.findViewById(FanskitResourceIds.ViewIds.creditCardNumberTextView);
                deleteButton = (Button) row.findViewById(FanskitResourceIds.ViewIds.user_credit_card_delete_button);

            }

            /**
             * The delete listener is set again on every bind because rows are recycled, and a
             * listener left from an earlier position would delete the wrong card.
             */
            public void bind(final CreditCard creditCard) {
                cardNumberTextView.setText(creditCard.display_number);
                cardImageView.setImageResource(creditCard.getCreditCardImage());

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCard(creditCard.id);
                    }
                });

            }

        }

        public CreditCardAdapter() {
        }

        public CreditCard getCreditCard(int position) {
            return creditCards[position];
        }

        @Override
        public int getCount() {
            return creditCards != null ? creditCards.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return getCreditCard(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id stays valid only until the array is replaced.
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            CreditCardViewHolder holder;

            // Inflate and build a holder only for a new row; a recycled row brings its holder in
            // its tag, which skips the findViewById lookups.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_profile_user_credit_cards, parent, false);

                // Cards in the profile list are not selectable, so the checkmark stays hidden
                View selectedCardImageView = row.findViewById(FanskitResourceIds.ViewIds.checkedCreditCardImageView);
                selectedCardImageView.setVisibility(View.GONE);
                holder = new CreditCardViewHolder(row);

                row.setTag(holder);
            } else {

                holder = (CreditCardViewHolder) row.getTag();

            }

            holder.bind(getCreditCard(position));
            return row;
        }

    }


    /**
     * Removes the card on the server and then reloads the whole list instead of removing the row
     * locally, so the list matches the server after the call.
     */
    private void deleteCard(int creditCardId) {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        executeRequest(ProfileEndpoints.deleteCreditCard(creditCardId),
                new ActivityRequestTask(this) {
                    @Override
                    public void deliver(ApiResponse response) {
                        ((BaseActivity) ProfileUserCreditCardsFragment.this.getActivity()).setLoadingVisible(false);
                        if (response.isSuccessful()) {
                            loadUserCreditCards();
                        } else {
                            ((BaseActivity) ProfileUserCreditCardsFragment.this.getActivity()).handleApiError(response);
                        }
                    }
                }
        );
    }

    /**
     * Fills the footer form's controls and keeps them in fields, which addTextWatchers,
     * buildNewCreditCard and resetForm need later; it must run before those methods.
     */
    private void setupAddCardForm(View footerView) {
        TextView newCardTextView = (TextView) footerView.findViewById(FanskitResourceIds.ViewIds.addNewCreditCardTextView);
        // Clears any compound drawables on the footer title and removes their padding.
        newCardTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ((TextView) footerView.findViewById(FanskitResourceIds.ViewIds.addNewCreditCardTextView)).setCompoundDrawablePadding(0);

        String[] expiryYearArray = new String[15];
        String[] expiryMonthArray = new String[12];

        // Expiry years offered start at the current year
        int expiryYear = Calendar.getInstance().get(Calendar.YEAR);
        // Offers 15 years: a current year Y gives Y through Y+14, with Y at index 0, which
        // resetForm selects.
        for (int index = 0; index < 15; index++) {
            expiryYearArray[index] = String.valueOf(expiryYear + index);
        }

        // "%02d" pads to two digits, so index 0 gives "01" and index 11 gives "12".
        for (int index = 0; index < 12; index++) {
            expiryMonthArray[index] = String.format("%02d", (index + 1));
        }

        cardNumberEditText = (ValidationEditText) footerView.findViewById(FanskitResourceIds.ViewIds.creditCardNumberEditText);
        expiryMonthSpinner = (Spinner) footerView.findViewById(FanskitResourceIds.ViewIds.creditCardExpiryMonthSpinner);
        ArrayAdapter<String> expiryMonthArrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item,
                expiryMonthArray);
        expiryMonthArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expiryMonthSpinner.setAdapter(expiryMonthArrayAdapter);

        expiryYearSpinner = (Spinner) footerView.findViewById(FanskitResourceIds.ViewIds.creditCardExpiryYear);
        ArrayAdapter<String> expiryYearArrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item,
                expiryYearArray);
        expiryYearArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expiryYearSpinner.setAdapter(expiryYearArrayAdapter);

        cvvEditText = (ValidationEditText) footerView.findViewById(FanskitResourceIds.ViewIds.creditCardCvvEditText);
        // Limits the security code to at most 4 characters.
        cvvEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });

        cvvInfoImageView = (ImageView) footerView.findViewById(FanskitResourceIds.ViewIds.creditCardCCVInformationImageView);
        // The fragment's onClick shows the security code help message for this view.
        cvvInfoImageView.setOnClickListener(this);

        // Hides the footer's save-to-wallet option in this screen.
        footerView.findViewById(FanskitResourceIds.ViewIds.save_to_wallet_layout).setVisibility(View.GONE);

    }

    /**
     * Encrypts each field separately with an Encrypter built from the PublicKeyProvider key. The
     * expiry is joined as month/year from the spinner items, for example "03/Y" for March of year
     * Y. If encryption throws, the error is logged and a message dialog is shown; the object is
     * returned either way.
     */
    private NewCreditCard buildNewCreditCard() {
        NewCreditCard newCreditCard = new NewCreditCard();

        try {
            Encrypter aesEncrypter =
                    new Encrypter(PublicKeyProvider.getPublicKey());

            newCreditCard.cardNumber = aesEncrypter.encrypt(cardNumberEditText.getText().toString());
            newCreditCard.cardExpirationDate = aesEncrypter.encrypt(String.format("%s/%s", expiryMonthSpinner.getSelectedItem(), expiryYearSpinner.getSelectedItem()));
            newCreditCard.cardCvv = aesEncrypter.encrypt(cvvEditText.getText().toString());
        } catch (EncryptionException e) {
            Log.e("ProfileUserCreditCardsFragment", "Something went wrong during the credit card encryption", e);
            ((BaseActivity) getActivity()).showMessageDialog(getResources().getString(FanskitResourceIds.StringIds.fe_credit_card_encryption_failed_message));
        }
        return newCreditCard;
    }

    /**
     * One watcher is shared by both fields. The add button is enabled only when the card number
     * and CVV both hold text; the expiry spinners always have a selection, so they are not
     * checked.
     */
    private void addTextWatchers() {
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                addButton.setEnabled(cardNumberEditText.hasText() && cvvEditText.hasText());
            }
        };


        cardNumberEditText.addTextChangedListener(watcher);
        cvvEditText.addTextChangedListener(watcher);
    }

    /**
     * Returns the form to its first state after a card is added: empty fields, month "01", the
     * current year and a disabled add button.
     */
    private void resetForm() {
        cardNumberEditText.setText(null);
        cvvEditText.setText(null);
        expiryMonthSpinner.setSelection(0);
        expiryYearSpinner.setSelection(0);
        addButton.setEnabled(false);
    }

    /**
     * On success the form is cleared before the reload so the entered values are not left on
     * screen.
     */
    private void submitNewCard() {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        // buildNewCreditCard() runs here, before the request is queued, so it encrypts whatever the form
        // holds at the moment of the click.
        executeRequest(ProfileEndpoints.addCreditCard(buildNewCreditCard()),
                new ActivityRequestTask(this) {
                    @Override
                    public void deliver(ApiResponse response) {
                        ((BaseActivity) ProfileUserCreditCardsFragment.this.getActivity()).setLoadingVisible(false);
                        if (response.isSuccessful()) {
                            resetForm();
                            loadUserCreditCards();
                        } else {
                            ((BaseActivity) ProfileUserCreditCardsFragment.this.getActivity()).handleApiError(response);
                        }
                    }
                }
        );
    }


    /**
     * Replaces the whole card array on success. closeOpenedItems closes any swiped-open row, since
     * the rows may now show other cards. If the body cannot be read, the error is only logged and
     * the old list stays.
     */
    private void loadUserCreditCards() {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        executeRequest(ProfileEndpoints.getCreditCards(),
                new ActivityRequestTask(this) {
                    @Override
                    public void deliver(ApiResponse response) {
                        ((BaseActivity) ProfileUserCreditCardsFragment.this.getActivity()).setLoadingVisible(false);
                        if (response.isSuccessful()) {
                            try {
                                creditCards = ((UserCreditCardsResponse) response.getBody()).getUserCreditCardsArray();
                                adapter.notifyDataSetChanged();
                                swipeListView.closeOpenedItems();
                            } catch (InvalidResponseException e) {
                                Log.e("ProfileUserCreditCardsFragment", "Could not update UserCreditCards", e);
                            }

                        } else {
                            ((BaseActivity) ProfileUserCreditCardsFragment.this.getActivity()).handleApiError(response);
                        }
                    }
                }
        );
    }


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The add button is disabled until the text watchers see both required fields filled.
        rootView = (ViewGroup) inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_profile_user_credit_cards, container, false);
        swipeListView = (SwipeListView) rootView.findViewById(FanskitResourceIds.ViewIds.credit_cards_swipe_list_view);
        adapter = new CreditCardAdapter();
        addButton = (Button) rootView.findViewById(FanskitResourceIds.ViewIds.add_credit_card_button);
        addButton.setOnClickListener(this);
        addButton.setEnabled(false);

        // The footer is inflated against the list so its layout params fit, but not attached;
        // addFooterView attaches it. It is added before setAdapter, which older ListView versions
        // require.
        View footerView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_concession_credit_card_add_new_card, swipeListView, false);
        setupAddCardForm(footerView);
        swipeListView.addFooterView(footerView);

        swipeListView.setAdapter(adapter);
        loadUserCreditCards();
        // Watchers are attached after setupAddCardForm, since they need the edit texts that method
        // assigns.
        addTextWatchers();
        return rootView;
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_cards));
    }

    @Override
    public void onClick(View v) {
        // Only the add button and the CVV info image register this listener, so any other id is
        // the info image.
        if (v.getId() == addButton.getId()) {
            submitNewCard();
        } else {
           ((BaseActivity)getActivity()).showMessageDialog(getResources().getString(FanskitResourceIds.StringIds.fe_added_credit_card_security_code_info_message));
        }

    }
}
