/*
 * Robolectric tests that drive the concession ordering flow through real views, with each click
 * followed by AppRun.run so looper tasks and network replies can finish. Every test calls start()
 * first, which launches the app, optionally logs in through login() and opens the food screen from
 * the drawer. Helpers such as open(), option() and addToCart() then fill the cart, which the tests
 * check through ProductCache.getInstance(1). Tests that change the server's seed or its paid flag
 * restore them in finally blocks, because the server is shared by all tests in the JVM.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.activities.concession.CartFragment;
import com.cyvivex.fanskit.activities.concession.CategoriesFragment;
import com.cyvivex.fanskit.activities.concession.CategoriesProductsFragment;
import com.cyvivex.fanskit.activities.concession.ProductDetailsFragment;
import com.cyvivex.fanskit.activities.concession.ProductsFragment;
import com.cyvivex.fanskit.activities.concession.SummaryFragment;
import com.cyvivex.fanskit.activities.concession.TransactionCompleteActivity;
import com.cyvivex.fanskit.components.HeaderGridView;
import com.cyvivex.fanskit.core.ProductCache;
import com.cyvivex.fanskit.fragments.profile.ProfileUserOrdersHistoryFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Food ordering from the drawer's "Food & Drinks" row against the backend stand-in: browse, details, cart, checkout, wallet. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp") // a phone's height: the pictures leave the lists room for the rows the tests read
public class ConcessionsTest {

    /**
     * Incremented before each login, so every login registers a different email with the server.
     */
    private static int users;
    /**
     * The main activity opened by start(); the helpers look up views and fragments in it.
     */
    private Activity main;

    @Test
    public void theDrawerRowSkipsTheOnlyCompanyAndShowsItsCategoryTabsWithStatusAndPromotions() throws Exception {
        // As a guest; with one company seeded, the company list is skipped and the category tabs
        // open directly.
        start(false);
        assertNull(find(CategoriesFragment.class));
        assertNotNull(find(CategoriesProductsFragment.class));
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("Burgers", "Drinks", "open", "Lemonade 1 off", "Chequered Burger\nQuantity 0")));
        // The cart footer stays hidden while the cart is empty.
        assertEquals(View.GONE, main.findViewById(R.id.productsFooterLayout).getVisibility());

        main.findViewById(R.id.concessionStatusInfoButton).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        // The status info button starts the web view activity with a URL that carries the app's
        // parameter at its end.
        assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getStringExtra("url"), info.getStringExtra("url").endsWith("app=f1_montreal"));
    }

    @Test
    public void productDetailsAddUnitsToTheCartAndEnableTheButtonsByTheCartRules() throws Exception {
        start(false);
        // Tab 1, first cell: the lemonade, which the cache checks below read as product 110.
        open(1, 0);
        assertTrue(AppRun.texts(main).containsAll(List.of("Lemonade", "$4.00", "Lemonade 1 off", "$3.00", "Add to cart", "0")));
        // At quantity 0 both buttons are off; the two taps below raise it to 2 and turn both on.
        assertFalse(button(R.id.addToCartButton).isEnabled());
        assertFalse(button(R.id.checkeOutButton).isEnabled());
        button(R.id.increaseQuantity).performClick();
        button(R.id.increaseQuantity).performClick();
        assertTrue(button(R.id.addToCartButton).isEnabled() && button(R.id.checkeOutButton).isEnabled());
        // Picks option items 0 and 1 of the first unit's first option.
        option(0);
        option(1);
        button(R.id.addToCartButton).performClick();
        AppRun.run(1000);
        // Extras are a multiple choice, taken on the first unit only.
        List<com.cyvivex.fanskit.models.concession.Product> units = ProductCache.getInstance(1).getProductsCopy(110);
        // The test reads the copy as one entry per unit, so index 1 is the second lemonade.
        assertTrue(units.get(0).getProductItems()[0].productOptions[0].optionItems[0].selected);
        assertTrue(units.get(0).getProductItems()[0].productOptions[0].optionItems[1].selected);
        assertFalse(units.get(1).getProductItems()[0].productOptions[0].optionItems[0].selected);
        assertEquals(View.VISIBLE, main.findViewById(R.id.productsFooterLayout).getVisibility());
        // The footer's label counts units, 2 here, and the grid cell shows the same quantity.
        assertTrue(AppRun.texts(main).containsAll(List.of("Cart (2)", "Lemonade\nQuantity 2")));

        // Back on the product: the cart's units are shown; taking them all off keeps "update" on to empty the cart,
        // while checkout goes off because nothing else is in the cart.
        open(1, 0);
        assertTrue(AppRun.texts(main).containsAll(List.of("Update cart", "2")));
        // The first unit opens with its options; tapping it (the row under the header) closes it, tapping again reopens it.
        ExpandableListView details = main.findViewById(R.id.productDetailsExpandableListView);
        details.performItemClick(null, 1, 0);
        assertFalse(details.isGroupExpanded(0));
        details.performItemClick(null, 1, 0);
        assertTrue(details.isGroupExpanded(0));
        // Two decreases take the quantity from 2 back to 0.
        button(R.id.decreaseQuantity).performClick();
        button(R.id.decreaseQuantity).performClick();
        assertTrue(button(R.id.addToCartButton).isEnabled());
        assertTrue(button(R.id.checkeOutButton).isEnabled());
        button(R.id.addToCartButton).performClick();
        AppRun.run(1000);
        // Updating to 0 takes the product out, so the cache counts 0 and the footer hides again.
        assertEquals(0, ProductCache.getInstance(1).getTotalProductCount());
        assertEquals(View.GONE, main.findViewById(R.id.productsFooterLayout).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCartListsRowsWithSubtotalAndSuggestionsAndGoesBackOnceEmptied() throws Exception {
        start(false);
        // Tab 0, first cell: the burger; option 1 is the choice later shown as "Chequered Burger:
        // Salad".
        open(0, 0);
        button(R.id.increaseQuantity).performClick();
        option(1);
        button(R.id.addToCartButton).performClick();
        AppRun.run(1000);
        button(R.id.goToCartButton).performClick();
        // Laid out at a phone's size, the cart comes to rest: no layout pass asks for another one.
        ShadowLog.clear();
        // Runs 3000 main-looper tasks one at a time, sleeping 5 ms on every 20th step so network
        // replies can arrive. A layout that keeps asking for another pass would log Android's
        // "improperly called" requestLayout warning, which the next line rules out.
        for (int step = 0; step < 3000; step++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(step % 20 == 0 ? 5 : 0);
        }
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains("improperly called")));
        assertNotNull(find(CartFragment.class));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(List.of("Chequered Burger", "Chequered Burger: Salad", "$12.50", "Lemonade", "Water")));

        ListView suggestions = main.findViewById(R.id.suggestedProductsListView);
        // Adds the first suggestion; the cart then holds groups for products 100 and 110, in that
        // order.
        suggestions.getChildAt(0).findViewById(R.id.addSuggestedProductToCartButton).performClick();
        AppRun.run(1500);
        assertEquals(List.of(100, 110), ids(ProductCache.getInstance(1).getAllProductGroups()));
        // The suggested lemonade counts at its promotion price.
        assertEquals("$15.50", ((TextView) main.findViewById(R.id.subtotalTextView)).getText().toString());

        // Always removes the top row, twice, because each removal moves the next row up; once the
        // cart is empty it pops back to the categories.
        for (int row = 0; row < 2; row++) {
            ((ListView) main.findViewById(R.id.cartItemsSwipeListView)).getChildAt(0).findViewById(R.id.removeItemFromListButton).performClick();
            AppRun.run(1000);
        }
        assertNull(find(CartFragment.class));
        assertNotNull(find(CategoriesProductsFragment.class));
    }

    @Test
    public void backOnTheCompanyListShowsTheCompaniesAgainAndTheTappedOneOpens() throws Exception {
        // Adds a second, closed company, copied from the first, to the server's shared seed;
        // finally removes it so later tests see one company again.
        JsonArray companies = AppRun.backend().seed().getAsJsonArray("companies");
        JsonObject cafe = companies.get(0).getAsJsonObject().deepCopy();
        cafe.addProperty("id", 2);
        cafe.addProperty("name", "Paddock Cafe");
        cafe.addProperty("status", "closed");
        companies.add(cafe);
        try {
            start(false);
            // With two companies the list shows, and row 0 is the first, open company.
            company(0);
            assertTrue(AppRun.texts(main).contains("open"));
            // back
            main.getFragmentManager().popBackStackImmediate();
            AppRun.run(1500);
            assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(List.of("Pit Lane Grill", "Paddock Cafe")));
            // Row 1 is the added cafe, whose status reads closed.
            company(1);
            assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("closed"));
        } finally {
            companies.remove(cafe);
        }
    }

    @Test
    public void checkoutAsksAGuestToLogInThenPricesTheOrderAndAppliesACoupon() throws Exception {
        start(false);
        // One burger in a guest's cart.
        addToCart(0, 0);
        button(R.id.checkoutButton).performClick();
        AppRun.run(1500);
        // A guest at checkout gets the login dialog; its positive button leads to the login
        // screen, which login() completes.
        popup("loginAuthenticationDialogFragment", DialogInterface.BUTTON_POSITIVE);
        login(main, 256);
        assertNotNull(find(SummaryFragment.class));
        // The burger alone: 12.50 subtotal, 1.25 tax (10%), 13.75 total.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("Subtotal: $12.50\nTax: $1.25\nTotal: $13.75\nYou saved: $0.00"));

        click("Available coupons");
        ListView coupons = main.findViewById(R.id.couponsListView);
        coupons.performItemClick(coupons.getChildAt(0), 0, 0);
        button(R.id.addCouponsButton).performClick();
        AppRun.run(1500);
        // The 2.00 coupon lowers the taxed amount: 10% of 10.50 is 1.05, and 10.50 plus 1.05 gives
        // 11.55.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(List.of("2 off your order", "-$2.00",
                "Subtotal: $12.50\n2 off your order: $-2.00\nTax: $1.05\nTotal: $11.55\nYou saved: $2.00")));
    }

    @Test
    public void aNewCardIsSentEncryptedAndStaysUnpaidUntilTheTestSetsPaymentsPaidThenOrderHistoryOpens() throws Exception {
        // Signed in, then a burger from tab 0 and a lemonade from tab 1 go into the cart.
        start(true);
        addToCart(0, 0);
        addToCart(1, 0);
        button(R.id.checkoutButton).performClick();
        AppRun.run(1500);
        // The lemonade's promotion is named on its summary row.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("Lemonade 1 off"));
        button(R.id.processOrderButton).performClick();
        AppRun.run(1000);
        // The button is off with no card. It stays off with the number alone and turns on once the
        // CVV, the new-card row and the save box follow.
        assertFalse(button(R.id.useCreditCardButton).isEnabled());
        ((TextView) main.findViewById(R.id.creditCardNumberEditText)).setText("4111111111111111");
        assertFalse(button(R.id.useCreditCardButton).isEnabled());
        ((TextView) main.findViewById(R.id.creditCardCvvEditText)).setText("123");
        main.findViewById(R.id.addNewCreditCardTextView).performClick();
        main.findViewById(R.id.saveCreditCardCheckBox).performClick();
        assertTrue(button(R.id.useCreditCardButton).isEnabled());
        button(R.id.useCreditCardButton).performClick();
        AppRun.run(1500);
        // The chosen card shows masked down to its last four digits.
        assertTrue(AppRun.texts(main).contains("************1111"));

        // "Cancel" voids the payment; "Confirm" answers unpaid: the message shows, the order stays open and the cart full.
        button(R.id.processOrderButton).performClick();
        AppRun.run(1500);
        // The positive button is the cancel one here and the negative confirms, as the two rounds
        // show.
        popup("confirmTransactionDialogFragment", DialogInterface.BUTTON_POSITIVE);
        button(R.id.processOrderButton).performClick();
        AppRun.run(1500);
        popup("confirmTransactionDialogFragment", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("The payment was not completed", AppRun.dialogMessage());
        assertNull(nextStarted(TransactionCompleteActivity.class));
        // Both units stay in the cart after the unpaid answer.
        assertEquals(2, ProductCache.getInstance(1).getTotalProductCount());

        // A static flag on the server, reset in finally so a failed assertion can't leave later
        // tests with paid orders.
        BackendServer.setPaid(true);
        try {
            button(R.id.processOrderButton).performClick();
            AppRun.run(1500);
            popup("confirmTransactionDialogFragment", DialogInterface.BUTTON_NEGATIVE);
        } finally {
            BackendServer.setPaid(false);
        }
        // Drains the started intents to find the completion screen; the paid order has emptied the
        // cart.
        Intent complete = nextStarted(TransactionCompleteActivity.class);
        assertEquals(0, ProductCache.getInstance(1).getTotalProductCount());
        Activity done = AppRun.start(complete);
        assertTrue(AppRun.texts(done).contains("Thank you! Your order is being prepared."));
        done.findViewById(R.id.orderHistoryButton).performClick();
        // The completion screen's result is delivered to main by hand, with its intent as the
        // request, and that opens the order history there.
        shadowOf(main).receiveResult(complete, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRun.run(1500);
        assertNotNull(find(ProfileUserOrdersHistoryFragment.class));
        // The order number comes from the server, so only its form is matched.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).stream().anyMatch(t -> t.matches("Order #\\d+ - paid")));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(List.of("Chequered Burger", "Lemonade")));
    }

    @Test
    public void theWalletRowsListOrdersAndCouponsAndAddAndDeleteSavedCards() throws Exception {
        // A fresh user, so the order history starts empty.
        start(true);
        walletRow("Order history");
        assertTrue(AppRun.texts(main).contains("You have no past orders."));
        walletRow("My coupons");
        assertTrue(AppRun.texts(main).containsAll(List.of("2 off your order", "Welcome coupon")));
        walletRow("Saved cards");
        ((TextView) main.findViewById(R.id.creditCardNumberEditText)).setText("5500000000000004");
        // The add button stays off with only a number; filling the CVV turns it on.
        assertFalse(button(R.id.add_credit_card_button).isEnabled());
        ((TextView) main.findViewById(R.id.creditCardCvvEditText)).setText("321");
        assertTrue(button(R.id.add_credit_card_button).isEnabled());
        button(R.id.add_credit_card_button).performClick();
        AppRun.run(1500);
        // The stand-in names a card by its brand and id, since the app sends the card's fields encrypted.
        ListView cards = main.findViewById(R.id.credit_cards_swipe_list_view);
        assertTrue(AppRun.texts(cards).toString(), AppRun.texts(cards).stream().anyMatch(t -> t.matches("Visa card \\d+")));
        // Deletes the first card row; afterwards no card text is left in the list.
        cards.getChildAt(0).findViewById(R.id.user_credit_card_delete_button).performClick();
        AppRun.run(1500);
        assertFalse(AppRun.texts(cards).stream().anyMatch(t -> t.startsWith("Visa card")));
    }

    /** Launches the app, signed in from the welcome screen or skipped as a guest, and opens the drawer's "Food & Drinks". */
    private void start(boolean signedIn) throws Exception {
        Activity startup = AppRun.launch();
        // Gives the startup screen looper and network time before its buttons are used.
        AppRun.run(2500);
        if (signedIn) {
            startup.findViewById(com.cyvivex.formula1.R.id.f1_login_button).performClick();
            login(startup, 257);
        } else {
            startup.findViewById(com.cyvivex.formula1.R.id.f1_skip_button).performClick();
        }
        // Either path starts the main activity; it is built from the intent the startup screen
        // recorded.
        main = AppRun.start(shadowOf(startup).getNextStartedActivity());
        AppRun.run(3000);
        ListView drawer = main.findViewById(R.id.navigation_drawer_list_view);
        // Takes the position among the drawer's shown texts, which equals the list position only
        // while each visible row shows one text.
        int row = AppRun.texts(drawer).indexOf("Food & Drinks");
        drawer.performItemClick(drawer.getChildAt(row), row, drawer.getItemIdAtPosition(row));
        // The drawer slides closed as frames are drawn, which Robolectric doesn't do by itself.
        DrawerLayout layout = main.findViewById(R.id.navigation_drawer_layout);
        // Stops as soon as the drawer is hidden, or after 50 rounds of 20 ms looper time.
        for (int frame = 0; frame < 50 && layout.isDrawerVisible(Gravity.START); frame++) {
            layout.computeScroll();
            AppRun.run(20);
        }
        AppRun.run(2500);
    }

    /** Logs in on the login screen that the activity started for the request code, and hands its result back. */
    private void login(Activity caller, int requestCode) throws Exception {
        AppRun.run(300);
        // Skips other activities started for result until the welcome screen's intent; a null
        // result when none are left would throw here.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        while (!intent.getComponent().getClassName().endsWith("WelcomeActivity")) {
            intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        }
        // Pre-increment makes the first user number 1 and each later login a new number.
        String email = "fan" + (++users) + "@example.com";
        // The account is registered with the server before the login screen sends it.
        AppRun.backend().addUser(email, "secret");
        Activity login = AppRun.start(intent);
        AppRun.run(500);
        ((TextView) login.findViewById(R.id.user_email_edit_text)).setText(email);
        ((TextView) login.findViewById(R.id.user_password_edit_text)).setText("secret");
        login.findViewById(R.id.login_button).performClick();
        AppRun.run(1500);
        // A successful login finishes the screen. Its result is then handed back to the caller by
        // hand, because the two activities were built separately.
        assertTrue(login.isFinishing());
        shadowOf(caller).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppRun.run(2000);
    }

    /** Opens the profile from the action bar, swipes to its last tab, "Settings", and taps a row of its "Wallet" section. */
    private void walletRow(String row) throws Exception {
        shadowOf(main).clickMenuItem(R.id.profile_menu_item);
        AppRun.run(2000);
        ((android.support.v4.view.ViewPager) main.findViewById(com.cyvivex.formula1.R.id.profile_view_pager)).setCurrentItem(2);
        AppRun.run(1500);
        click(row);
        AppRun.run(1500);
    }

    /** Taps a row of the companies list. */
    private void company(int row) throws Exception {
        ListView list = main.findViewById(R.id.categoriesListView);
        // The row index is passed as both the position and the id.
        list.performItemClick(list.getChildAt(row), row, row);
        AppRun.run(2000);
    }

    private ProductsFragment page(int tab) {
        // Finds the tab's fragment by the tag FragmentPagerAdapter gives its pages, built from the
        // pager's id and the page position.
        return (ProductsFragment) main.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.concession_products_view_pager + ":" + tab);
    }

    /** Taps a product in a tab's grid, under its two header cells. */
    private void open(int tab, int index) throws Exception {
        HeaderGridView grid = page(tab).getView().findViewById(R.id.products_grid_view);
        // Position index + 2 skips the grid's two header cells; the product index is passed as the
        // id.
        grid.performItemClick(null, index + 2, index);
        AppRun.run(1000);
        assertNotNull(find(ProductDetailsFragment.class));
    }

    /** Taps a choice in the first unit's options, in the rows the adapters make for them. */
    private void option(int position) throws Exception {
        ExpandableListView list = main.findViewById(R.id.productDetailsExpandableListView);
        // Asks the adapters for fresh views of group 0, child 0 and of the first option list, so
        // the grid is reached even when those rows are not laid out; position is the option item
        // within that grid.
        View unit = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        ListView options = unit.findViewById(R.id.productOptionsListView);
        GridView grid = options.getAdapter().getView(0, null, options).findViewById(R.id.optionItemsGridView);
        grid.performItemClick(null, position, position);
        AppRun.run(300);
    }

    private void addToCart(int tab, int index) throws Exception {
        open(tab, index);
        // One unit of the product, with no options chosen.
        button(R.id.increaseQuantity).performClick();
        button(R.id.addToCartButton).performClick();
        AppRun.run(1000);
    }

    private View button(int id) {
        return main.findViewById(id);
    }

    private void popup(String tag, int which) throws Exception {
        // Throws if no fragment has the tag, so the dialog must have been shown by an earlier
        // click.
        DialogFragment popup = (DialogFragment) main.getFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) popup.getDialog()).getButton(which).performClick();
        AppRun.run(1500);
    }

    /** Clicks the nearest clickable view around the text shown. */
    private void click(String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches contained text without regard to case, and the first match
        // is used.
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs to the first ancestor with a click listener. A list row has none of its own, so
        // the climb stops at the view whose parent is a ListView, and that view is clicked as an
        // item.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners()) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        AppRun.run(1000);
    }

    private Intent nextStarted(Class<?> type) {
        // Drains started intents in order and discards those of other types, so a later call won't
        // see intents this one has passed.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    private Fragment find(Class<?> type) {
        // Only top-level fragments are searched, unlike AppRun.find.
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static List<Integer> ids(List<List<com.cyvivex.fanskit.models.concession.Product>> groups) {
        List<Integer> ids = new ArrayList<>();
        // Each group's id is read from its first product, so an empty group would throw.
        groups.forEach(group -> ids.add(group.get(0).getId()));
        return ids;
    }
}
