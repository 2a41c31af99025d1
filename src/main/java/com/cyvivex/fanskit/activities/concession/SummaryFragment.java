/*
 * Runs the checkout review screen for the current company's cart. On start it creates an order
 * from the cart's product groups; when the response arrives, the list is rebuilt with footers for
 * coupons, the payment card and the price breakdown. The process button pays with a saved card's
 * token or with an encrypted new card, and opens card selection when neither is set. A successful
 * payment response stores the transaction id and asks the user to confirm or cancel; confirming
 * opens TransactionCompleteActivity and clears the cart, cancelling voids the transaction. Card
 * choices and coupon selections come back through the fragment arguments and are read in onStart.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cardencryption.cse.EncryptionException;
import com.cardencryption.cse.Encrypter;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.PublicKeyProvider;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.ProductCache;
import com.cyvivex.fanskit.endpoints.ConcessionEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.fragments.PopupDialogFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.concession.AppliedCouponsOrderPostRequest;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.models.concession.Coupon;
import com.cyvivex.fanskit.models.concession.CreateOrderResponse;
import com.cyvivex.fanskit.models.concession.CreditCard;
import com.cyvivex.fanskit.models.concession.NewCreditCard;
import com.cyvivex.fanskit.models.concession.OrderAdjustment;
import com.cyvivex.fanskit.models.concession.OrderItem;
import com.cyvivex.fanskit.models.concession.OrderTax;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductsPostRequest;
import com.cyvivex.fanskit.models.concession.TransactionResponse;
import com.cyvivex.fanskit.models.concession.TransactionWithTokenRequest;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.List;

/**
 * Fragment that displays review items of current order.
 */
public class SummaryFragment extends BaseFragment
        implements PopupDialogFragment.ResultListener {
    /**
     * Bundle key that keeps transactionId across recreation, so a pending transaction can still be
     * confirmed or voided.
     */
    private static final String KEY_TRANSACTION_ID = "transactionIdKey";
    private static final String TAG = "SummaryFragment";
    /**
     * Saved card set from the arguments when the result code is 1012; proceedWithPayment tries it
     * before newCreditCard.
     */
    public CreditCard selectedCreditCard;
    /**
     * Card details entered by the user, set for result code 1013; payWithNewCard encrypts a copy
     * of these fields and leaves this object unchanged.
     */
    public NewCreditCard newCreditCard;
    /**
     * Replaced by each create-order or apply-coupons response.
     */
    public OrderItem[] orderItems;
    private Company company;
    /**
     * Cart for the current company; it is emptied only after a confirmed transaction.
     */
    private ProductCache cart;
    /**
     * Product groups read once in onCreate and sent as the create-order request.
     */
    private List<List<Product>> products;
    private SummaryAdapter adapter;
    /**
     * Null until the first order response; onStart uses this to choose between creating an order
     * and only redrawing the list.
     */
    private CreateOrderResponse orderResponse;
    /**
     * Set by a successful payment response and used by both confirmTransaction and
     * cancelTransaction.
     */
    private int transactionId;
    /**
     * These three footer views are inflated with each new view and re-attached in order by
     * populateList.
     */
    private View couponsFooterView;
    private View creditCardView;
    private View footerView;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                FanskitResourceIds.LayoutIds.fe_activity_concession_summary, container, false);
        ListView listView = (ListView) rootView.findViewById(FanskitResourceIds.ViewIds.summaryListView);

        // Inflated against the list without attaching, so list layout params apply but nothing is
        // added until populateList.
        couponsFooterView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_concession_summary_available_coupons, listView, false);
        creditCardView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_concession_summary_credit_card, listView, false);
        footerView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_concession_summary_listview_footer, listView, false);

        // The adapter is built here but set on the list only in populateList, once an order
        // exists.
        adapter = new SummaryAdapter(this, connectionManager);

        // Both footer clicks pass the current orderResponse, serialized as JSON, to the next
        // screen.
        creditCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle propertiesBundle = new Bundle();
                JsonBundles.putJsonValue(propertiesBundle, CreateOrderResponse.class, orderResponse);
                Action action = new Action("creditCardFrgment", propertiesBundle);
                ((FansMainActivity) getActivity()).navigateTo(action, true, null);
            }
        });

        couponsFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle propertiesBundle = new Bundle();
                JsonBundles.putJsonValue(propertiesBundle, CreateOrderResponse.class, orderResponse);
                Action action = new Action("availableCouponsFragment", propertiesBundle);
                ((FansMainActivity) getActivity()).navigateTo(action, true, null);
            }
        });
        return rootView;
    }

    /**
     * Uses the same callback as createOrder, so the updated order replaces orderResponse and the
     * list is redrawn.
     */
    private void applyCoupons(int orderId, AppliedCouponsOrderPostRequest appliedCouponsOrderPostRequest) {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        executeRequest(ConcessionEndpoints.applyCouponsToOrder(EventManager.getInstance().getCurrentEvent().getId(), orderId, appliedCouponsOrderPostRequest), createOrderCallback());
    }

    /**
     * Only the saved card's token goes into the request.
     */
    private void payWithToken(int orderId, CreditCard card) {
        TransactionWithTokenRequest transactionRequest = new TransactionWithTokenRequest();
        transactionRequest.token = card.token;
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        executeRequest(ConcessionEndpoints.createTokenTransaction(orderId, transactionRequest), transactionCallback());
    }

    private void payWithNewCard(int orderId, NewCreditCard newCreditCard) {
        // Each of the three card fields is encrypted on its own with the key from
        // PublicKeyProvider; saveCard is copied as is.
        final Encrypter encrypter = new Encrypter(PublicKeyProvider.getPublicKey());
        NewCreditCard encryptedCard = new NewCreditCard();
        encryptedCard.saveCard = newCreditCard.saveCard;
        try {
            encryptedCard.cardNumber = encrypter.encrypt(newCreditCard.cardNumber);
            encryptedCard.cardExpirationDate = encrypter.encrypt(newCreditCard.cardExpirationDate);
            encryptedCard.cardCvv = encrypter.encrypt(newCreditCard.cardCvv);
        } catch (EncryptionException ee) {
            encryptedCard = null; // Not user facing error, swallowed here; the failure is reported below
        }

        // An EncryptionException from any of the three calls leaves nothing to send: no request is made and the
        // loading indicator is never turned on.
        if (encryptedCard != null) {
            ((BaseActivity) getActivity()).setLoadingVisible(true);
            executeRequest(ConcessionEndpoints.createCardTransaction(orderId, encryptedCard), transactionCallback());
        } else {
            // Otherwise, if there was an error encrypting the credit card info, we fail safely here
            ((FansMainActivity) getActivity()).showMessageDialog(this.getResources().getString(FanskitResourceIds.StringIds.fe_order_failed_messege));
        }

    }

    /**
     * Fills the price footer from orderResponse and wires the process button. The discount row
     * starts hidden and is shown for a selected order coupon with a positive discount; when
     * several match, the last one's name and amount stay.
     */
    private void bindOrderDetails(View v) {
        LinearLayout discountView = (LinearLayout) v.findViewById(FanskitResourceIds.ViewIds.order_discount_view);
        TextView couponName = (TextView) v.findViewById(FanskitResourceIds.ViewIds.order_coupon_name_text_view);
        TextView couponDiscount = (TextView) v.findViewById(FanskitResourceIds.ViewIds.order_coupon_discount_text_view);
        discountView.setVisibility(View.GONE);
        if (orderResponse.getApplicableUserCoupons() != null) {
            for (Coupon coupon : orderResponse.getApplicableUserCoupons()) {
                if (coupon.isSelected() && coupon.isOrderCoupon() && coupon.getDiscount() > 0) {
                    discountView.setVisibility(View.VISIBLE);
                    couponName.setText(coupon.getName());
                    // A minus sign is put before the cash format, so the discount shows as a
                    // negative amount.
                    couponDiscount.setText(String.format("-" + getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), coupon.getDiscount()));
                }
            }
        }

        TextView billingDetails = (TextView) v.findViewById(FanskitResourceIds.ViewIds.orderPriceDetails);
        StringBuilder builder = new StringBuilder();

        // The HTML holds small lines for the subtotal, each adjustment and each tax, then large
        // bold lines for the total and the amount saved; Html.fromHtml turns the tags into styled
        // text.
        builder.append("<small>");
        builder.append(getResources().getString(FanskitResourceIds.StringIds.fe_subtotal_title));
        builder.append(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), orderResponse.getSubtotal()));
        builder.append("<br>");

        // A null adjustments array is skipped, leaving only subtotal and taxes in the small
        // section.
        if (orderResponse.getOrderAdjustments() != null) {
            for (OrderAdjustment adjustment: orderResponse.getOrderAdjustments()) {
                builder.append(adjustment.name);
                builder.append(": ");
                builder.append(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), adjustment.amount));
                builder.append("<br>");
            }
        }

        for (OrderTax tax: orderResponse.getTaxes()) {
            builder.append(tax.name);
            builder.append(": ");
            builder.append(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), tax.amount));
            builder.append("<br>");
        }

        builder.append("</small>");

        builder.append("<big>");
        builder.append(getResources().getString(FanskitResourceIds.StringIds.fe_total_title));
        builder.append("<b>");
        builder.append(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), orderResponse.getTotalAfterTaxes()));
        builder.append("</b><br>");
        builder.append(getResources().getString(FanskitResourceIds.StringIds.fe_you_saved_title));
        builder.append("<b>");
        builder.append(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), orderResponse.getAmountSaved()));
        builder.append("</b></big>");

        billingDetails.setText(Html.fromHtml(builder.toString()));

        Button processOrderButton = (Button) v.findViewById(FanskitResourceIds.ViewIds.processOrderButton);
        processOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedWithPayment();
            }
        });
    }

    /**
     * The loading indicator is turned off again by the callback on success, failure or a parse
     * error.
     */
    private void createOrder(List<List<Product>> products) {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        ProductsPostRequest request = new ProductsPostRequest(products);
        executeRequest(ConcessionEndpoints.createOrder(EventManager.getInstance().getCurrentEvent().getId(), request), createOrderCallback());
    }

    private void confirmTransaction() {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        // Confirmation counts only when the response is successful and its errors carry no
        // message; any other case shows nothing more here than the API error handling.
        executeRequest(ConcessionEndpoints.confirmTransaction(transactionId), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        TransactionResponse transactionResponse = (TransactionResponse) response.getBody();
                        // Completed when there is no errors object or it carries no message
                        if (transactionResponse.errors == null || transactionResponse.errors.getMessage() == null) {
                            Intent intent = new Intent(SummaryFragment.this.getActivity(), TransactionCompleteActivity.class);
                            intent.putExtra("message", transactionResponse.displayMessage);
                            // Request code 1012 is matched in onActivityResult when the completion
                            // screen returns.
                            SummaryFragment.this.startActivityForResult(intent, 1012);

                            // The cart is cleared only after the completion screen is started, so
                            // a failed or rejected confirmation keeps the items.
                            SummaryFragment.this.cart.clear();
                        }
                    } catch (InvalidResponseException e) {
                        // Parse failures are only logged; the loading indicator is still hidden
                        // below.
                        Log.e(TAG, "Could not get the transaction confirmation", e);
                    }
                } else {
                    ((FansMainActivity) SummaryFragment.this.getActivity()).handleApiError(response);
                }
                ((BaseActivity) SummaryFragment.this.getActivity()).setLoadingVisible(false);
            }
        });
    }

    /**
     * Voids the pending transaction after the dialog's cancel button or a dismissal; a successful
     * void changes no state here.
     */
    private void cancelTransaction() {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        executeRequest(ConcessionEndpoints.voidTransaction(transactionId), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (!response.isSuccessful()) {
                    ((FansMainActivity) SummaryFragment.this.getActivity()).handleApiError(response);
                }
                ((BaseActivity) SummaryFragment.this.getActivity()).setLoadingVisible(false);
            }
        });
    }

    /**
     * Order of choice: saved card first, then a new card, otherwise the card-selection screen with
     * the current order.
     */
    private void proceedWithPayment() {
        if (selectedCreditCard != null) {
            payWithToken(orderResponse.getId(), selectedCreditCard);
        } else if (newCreditCard != null) {
            payWithNewCard(orderResponse.getId(), newCreditCard);
        } else {
            Bundle propertiesBundle = new Bundle();
            JsonBundles.putJsonValue(propertiesBundle, CreateOrderResponse.class, orderResponse);
            Action action = new Action("creditCardFrgment", propertiesBundle);
            ((FansMainActivity) getActivity()).navigateTo(action, true, null);
        }
    }

    /**
     * Shared by createOrder and applyCoupons; on failure it also pops the back stack.
     */
    private ActivityRequestTask createOrderCallback() {
        return new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        orderResponse = (CreateOrderResponse) response.getBody();
                        orderItems = orderResponse.getOrderItems();

                        // The response can arrive after the view is gone; then only the state is
                        // stored, and onStart redraws the list later from orderResponse.
                        if (SummaryFragment.this.getView() != null) {
                            SummaryFragment.this.populateList();
                        }
                    } catch (InvalidResponseException e) {
                        Log.e(TAG, "Could not get create order response", e);
                    }
                } else {
                    ((FansMainActivity) SummaryFragment.this.getActivity()).handleApiError(response);
                    // No order was created, so return to the previous screen
                    SummaryFragment.this.getFragmentManager().popBackStack();
                }
                ((BaseActivity) SummaryFragment.this.getActivity()).setLoadingVisible(false);
            }
        };
    }

    /**
     * Needs a live view and a non-null orderResponse, which both callers ensure.
     */
    private void populateList() {
        ListView listview = (ListView) getView().findViewById(FanskitResourceIds.ViewIds.summaryListView);

        // remove all to make sure they are in the correct order
        listview.removeFooterView(couponsFooterView);
        listview.removeFooterView(creditCardView);
        listview.removeFooterView(footerView);

        // The coupons footer is added only when the order has at least one applicable coupon.
        if (orderResponse.getApplicableUserCoupons() != null && orderResponse.getApplicableUserCoupons().length > 0) {
            listview.addFooterView(couponsFooterView);
        }
        listview.addFooterView(creditCardView);
        updateCreditCardView();
        listview.addFooterView(footerView);

        // The adapter is set after the footers are added, and bindOrderDetails then fills the last
        // footer.
        listview.setAdapter(adapter);
        bindOrderDetails(footerView);
    }

    /**
     * Shows whichever card is set, the saved one first, and hides the card row when neither is
     * set.
     */
    private void updateCreditCardView() {
        View selectedCCView = creditCardView.findViewById(FanskitResourceIds.ViewIds.selectedCreditCardView);
        ImageView cardImageView = (ImageView) creditCardView.findViewById(FanskitResourceIds.ViewIds.creditCardImageView);
        TextView cardNumberTextView = (TextView) creditCardView.findViewById(FanskitResourceIds.ViewIds.creditCardNumberTextView);

        if (selectedCreditCard != null) {
            cardNumberTextView.setText(selectedCreditCard.display_number);
            cardImageView.setImageResource(selectedCreditCard.getCreditCardImage());
            selectedCCView.setVisibility(View.VISIBLE);
        } else if (newCreditCard != null) {
            StringBuilder sBuilder = new StringBuilder();
            // Masks all but the last four characters: a 16-character number gives 12 asterisks and
            // then its last four, and a number of four characters or fewer shows in full.
            for(int i = 0; i< newCreditCard.cardNumber.length(); i++){
                if (i < newCreditCard.cardNumber.length() - 4) {
                    sBuilder.append("*");
                } else {
                    sBuilder.append(newCreditCard.cardNumber.substring(i, i+1));
                }
            }
            cardNumberTextView.setText(sBuilder.toString());
            cardImageView.setImageResource(newCreditCard.getCreditCardImage());
            selectedCCView.setVisibility(View.VISIBLE);
        } else {
            selectedCCView.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the token and new-card payment paths.
     */
    private ActivityRequestTask transactionCallback() {
        return new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try  {
                        TransactionResponse transactionResponse = (TransactionResponse) response.getBody();
                        // A response with an errors object stores no id and shows no dialog; only
                        // the loading indicator is hidden.
                        if (transactionResponse.errors == null) {
                            transactionId = transactionResponse.id;
                            showConfirmationDialog(transactionResponse.displayMessage);
                        }
                    } catch (InvalidResponseException e) {
                        Log.e(TAG, "Could not get transaction response", e);
                    }
                } else {
                    ((FansMainActivity) SummaryFragment.this.getActivity()).handleApiError(response);
                }
                ((BaseActivity) SummaryFragment.this.getActivity()).setLoadingVisible(false);
            }
        };
    }

    public void showConfirmationDialog(String message) {
        PopupDialogFragment popup = PopupDialogFragment.newInstance(message);
        // Positive is labelled cancel and negative is labelled confirm, which is why onPopupResult
        // confirms on BUTTON_NEGATIVE.
        popup.setPositiveButton(FanskitResourceIds.StringIds.fe_cancel_label).setNegativeButton(FanskitResourceIds.StringIds.fe_confirm_label);
        popup.setCancelable(false);
        popup.showForFragment(this, "confirmTransactionDialogFragment");
    }

    @Override
    public void onPopupResult(String tag, PopupDialogFragment.ButtonResult result) {
        // Confirms on the negative (confirm) button; the positive (cancel) button and a dismissal
        // both void the transaction.
        switch (result) {
            case BUTTON_NEGATIVE:
                confirmTransaction();
                break;

            case BUTTON_POSITIVE:
            case CANCELLED:
                cancelTransaction();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_concessions_summary));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The "home" result opens the home action; any other result, such as "order_history", goes
        // home first and then opens the orders history.
        if (requestCode == 1012) {
            if (data.getStringExtra("result").equals("home")) {
                Action action = new Action("home", (Bundle) null);
                ((FansMainActivity) getActivity()).navigateTo(action, false, null);
            } else {
                ((FansMainActivity) getActivity()).navigateHome();
                Action action = new Action("ordersHistory", (Bundle) null);
                ((FansMainActivity) getActivity()).navigateTo(action, true, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments so the company survives recreation; its id is needed
        // on the next line to find the cart.
        company = JsonBundles.getJsonValue(savedInstanceState, Company.class);
        if (company == null) {
            company = JsonBundles.getJsonValue(this.getArguments(), Company.class);
        }

        cart = ProductCache.getInstance(company.getId());
        products = cart.getAllProductGroups();

        // transactionId is restored only from saved state and stays 0 on a fresh start.
        if (savedInstanceState != null) {
            transactionId = savedInstanceState.getInt(KEY_TRANSACTION_ID);
        }
    }

    @Override
    public void onDestroyView() {
        // The footers belong to the old view tree; onCreateContentView inflates new ones.
        couponsFooterView = null;
        creditCardView = null;
        footerView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the company and transactionId are saved, not orderResponse, so a recreated fragment
        // creates a fresh order in onStart.
        JsonBundles.putJsonValue(outState, Company.class, company);
        outState.putInt(KEY_TRANSACTION_ID, transactionId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no order yet this only starts the request, and the list is drawn when it answers;
        // otherwise the stored order is redrawn now.
        if (orderResponse == null) {
            createOrder(products);
        } else {
            populateList();
        }

        // The card-selection result arrives in the arguments: 1012 brings a saved card, 1013 a new
        // card, and any other value, including an absent key read as 0, leaves the cards as they
        // are.
        switch(this.getArguments().getInt("CREDIT_CARD_RESULT_CODE")) {
            case 1012:
                newCreditCard = null;
                selectedCreditCard = JsonBundles.getJsonValue(this.getArguments(), CreditCard.class);

                // Clear the coupons update request flag
                this.getArguments().putBoolean("COUPONS_UPDATE_REQUEST", false);

                // Refreshes only the card footer; the rest of the list stays as drawn.
                updateCreditCardView();
                break;
            case 1013:
                selectedCreditCard = null;
                newCreditCard = JsonBundles.getJsonValue(this.getArguments(), NewCreditCard.class);

                // Clear the coupons update request flag
                this.getArguments().putBoolean("COUPONS_UPDATE_REQUEST", false);

                updateCreditCardView();
                break;
            default:
                break;
        }

        // Coupons are applied only once orderResponse is set; createOrder called earlier in this
        // same method only fills it in asynchronously.
        if (orderResponse != null && this.getArguments().getBoolean("COUPONS_UPDATE_REQUEST")) {
            // Coupon ids come from the "result" int array placed in the arguments by the coupons
            // screen.
            AppliedCouponsOrderPostRequest appliedCouponsRequest = new AppliedCouponsOrderPostRequest();
            appliedCouponsRequest.id = orderResponse.getId();
            appliedCouponsRequest.userCoupons = this.getArguments().getIntArray("result");
            applyCoupons(orderResponse.getId(), appliedCouponsRequest);

            // Reset to an unhandled result code so the result is not processed again
            this.getArguments().putInt("CREDIT_CARD_RESULT_CODE", 1000);
            this.getArguments().putBoolean("COUPONS_UPDATE_REQUEST", false);
        }
    }
}
