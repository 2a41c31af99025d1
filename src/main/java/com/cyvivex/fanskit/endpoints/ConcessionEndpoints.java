package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.concession.AppliedCouponsOrderPostRequest;
import com.cyvivex.fanskit.models.concession.CompanyShowResponse;
import com.cyvivex.fanskit.models.concession.CreateOrderResponse;
import com.cyvivex.fanskit.models.concession.NewCreditCard;
import com.cyvivex.fanskit.models.concession.ProductsIndexResponse;
import com.cyvivex.fanskit.models.concession.ProductsPostRequest;
import com.cyvivex.fanskit.models.concession.SuggestedItemsResponse;
import com.cyvivex.fanskit.models.concession.TransactionResponse;
import com.cyvivex.fanskit.models.concession.TransactionWithTokenRequest;
import com.cyvivex.fanskit.network.ApiRequest;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * Concession request endpoints
 */
public class ConcessionEndpoints extends ApiRequest {

    /**
     * Every method here is static, so this constructor only satisfies ApiRequest with zero and
     * nulls.
     */
    protected ConcessionEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Get a list of products from a category
     * @param eventId the event id where products & companies are fetched from
     * @param categoryId the id of the category from which products are listed
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getProducts(int eventId, int categoryId){
        // category_id is written straight into the path string instead of going through a
        // parameter map. Both values are ints, so nothing needs escaping.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/products?category_id=%d", eventId, categoryId), ProductsIndexResponse.class);
    }

    /**
     * Create a order for the current products
     * @param eventId the event id where products & companies are fetched from
     * @param productsPostRequest a list of products that a user selects to obtain/create an order
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createOrder(int eventId, ProductsPostRequest productsPostRequest) {

        // Serialize json
        Gson gson = new Gson();
        // Gson leaves out null fields, so product entries only carry the fields that were set.
        String jsonBody = gson.toJsonTree(productsPostRequest).toString();

        // make the request
        return ApiRequest.post(String.format(Locale.ROOT, "api/events/%d/orders", eventId), CreateOrderResponse.class, jsonBody);
    }

    /**
     * Get suggested products based on selected items
     * @param eventId the event id where products & companies are fetched from
     * @param productsPostRequest a list of products that a user has selected to get suggestions based on
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getProductSuggestions(int eventId, ProductsPostRequest productsPostRequest){

        // Serialize the json
        Gson gson = new Gson();
        String jsonBody = gson.toJsonTree(productsPostRequest).toString();

        // This is a POST even though it only fetches suggestions, because the selected items
        // travel in the request body.
        return ApiRequest.post(String.format(Locale.ROOT, "api/events/%d/product_suggestions", eventId), SuggestedItemsResponse.class, jsonBody);
    }

    /**
     * Apply all user-selected coupons to the order
     * @param eventId the event id where products & companies are fetched from
     * @param orderId the id of the order to apply the order items to
     * @param data the coupons to be used in the order
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest applyCouponsToOrder(int eventId, int orderId, AppliedCouponsOrderPostRequest data) {

        // Serialize json
        Gson gson = new Gson();
        // Only the coupon data goes in the body. The event and order ids are carried in the path.
        String jsonBody = gson.toJsonTree(data).toString();

        // PUT on the order itself. The reply is parsed with the same model as createOrder, so an
        // updated order comes back in the same shape as a new one.
        return ApiRequest.patch(String.format(Locale.ROOT, "api/events/%d/orders/%d", eventId, orderId), CreateOrderResponse.class, jsonBody);
    }

    /**
     * Get information for a store
     * @param eventId the event id that the venue belongs to
     * @param companyId the id of the company to get information about
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getCompany(int eventId, int companyId) {
        // The company is looked up under its event, so both ids must belong together.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/companies/%d", eventId, companyId), CompanyShowResponse.class);
    }

    /**
     * Create a transaction for an order paid with a new credit card
     * @param orderId the id of the order to apply the credit card information
     * @param newCreditCard the credit card containing the user’s payment information.
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createCardTransaction(int orderId, NewCreditCard newCreditCard) {

        // Serialize CreditCard json
        Gson gson = new Gson();
        String jsonBody = gson.toJsonTree(newCreditCard).toString();

        // Same path as createTokenTransaction. Only the body differs: card fields here, a token
        // there.
        return ApiRequest.post(String.format(Locale.ROOT, "api/orders/%d/transactions", orderId), TransactionResponse.class, jsonBody);
    }

    /**
     * Create a transaction for an order paid with a token
     * @param orderId the id of the order to apply the credit card information
     * @param transactionWithTokenRequest the token containing the user’s payment information.
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createTokenTransaction(int orderId, TransactionWithTokenRequest transactionWithTokenRequest) {

        // Serialize json
        Gson gson = new Gson();
        String jsonBody = gson.toJsonTree(transactionWithTokenRequest).toString();

        // Same path as createCardTransaction. Only the body shape tells the two kinds of payment
        // apart.
        return ApiRequest.post(String.format(Locale.ROOT, "api/orders/%d/transactions", orderId), TransactionResponse.class, jsonBody);
    }

    /**
     * Confirm transaction
     * @param transactionId the id of the transaction to confirm
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest confirmTransaction(int transactionId) {
        // No body is sent. The transaction id in the path is all this call carries.
        return ApiRequest.post(String.format(Locale.ROOT, "api/transactions/%d/confirm", transactionId), TransactionResponse.class, null);
    }

    /**
     * Void transaction
     * @param transactionId the id of the transaction to void
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest voidTransaction(int transactionId) {
        // Same shape as confirmTransaction but on the void path. Both replies are parsed as a
        // TransactionResponse.
        return ApiRequest.post(String.format(Locale.ROOT, "api/transactions/%d/void", transactionId), TransactionResponse.class, null);
    }
}
