/*
 * Maps an action's template string to a navigation target for the main activity. For most
 * templates, resolve builds a new fragment or an intent. For "back" it reuses a fragment that
 * already exists. For "home" and "backToParent" it acts on the activity directly and returns null.
 * Templates it does not know also yield null, so a caller must treat null as nothing further to
 * show.
 */
package com.cyvivex.fanskit.navigation;

import android.content.Intent;
import android.os.Bundle;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.VideoPlayerActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.activities.concession.AvailableCouponsFragment;
import com.cyvivex.fanskit.activities.concession.CartFragment;
import com.cyvivex.fanskit.activities.concession.CategoriesFragment;
import com.cyvivex.fanskit.activities.concession.CategoriesProductsFragment;
import com.cyvivex.fanskit.activities.concession.CreditCardFragment;
import com.cyvivex.fanskit.activities.concession.ProductDetailsFragment;
import com.cyvivex.fanskit.activities.concession.SummaryFragment;
import com.cyvivex.fanskit.activities.profile.TicketActivity;
import com.cyvivex.fanskit.activities.ticket.ScanTicketActivity;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.fragments.event.EventFragment;
import com.cyvivex.fanskit.fragments.guestservice.ChatMessagesFragment;
import com.cyvivex.fanskit.fragments.guestservice.EventChannelsFragment;
import com.cyvivex.fanskit.fragments.guestservice.MetadataFragment;
import com.cyvivex.fanskit.fragments.home.HomeFragment;
import com.cyvivex.fanskit.fragments.interactive.GameResultFragment;
import com.cyvivex.fanskit.fragments.interactive.HeadToHeadPredictorFragment;
import com.cyvivex.fanskit.fragments.interactive.HeadToHeadPredictorUserResultFragment;
import com.cyvivex.fanskit.fragments.interactive.InteractiveFragment;
import com.cyvivex.fanskit.fragments.interactive.QuizFragment;
import com.cyvivex.fanskit.fragments.interactive.QuizReviewFragment;
import com.cyvivex.fanskit.fragments.interactive.ScorePredictorFragment;
import com.cyvivex.fanskit.fragments.notifications.NotificationsCategoriesListFragment;
import com.cyvivex.fanskit.fragments.notifications.NotificationsMessagesListFragment;
import com.cyvivex.fanskit.fragments.profile.ProfileFragment;
import com.cyvivex.fanskit.fragments.profile.ProfileUserCouponsFragment;
import com.cyvivex.fanskit.fragments.profile.ProfileUserCreditCardsFragment;
import com.cyvivex.fanskit.fragments.profile.ProfileUserOrdersHistoryFragment;
import com.cyvivex.fanskit.fragments.social.SocialFragment;
import com.cyvivex.fanskit.fragments.upcomingevents.UpcomingEventDetailsFragment;
import com.cyvivex.fanskit.fragments.upcomingevents.UpcomingEventsFragment;
import com.cyvivex.fanskit.fragments.venuemap.VenueMapsFragment;
import com.cyvivex.fanskit.models.Action;

/**
 * Holds no fields, so each call to resolve works only from its arguments and one instance can
 * serve any number of navigations.
 */
public class ActionNavigator implements  NavigationResolver {

    /**
     * Fills at most one of fragment and intent, then wraps whichever was set. Only the "back" case
     * reads the tag parameter. The action's template must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    @Override
    public NavigationTarget resolve(FansMainActivity activity, Action action, String tag){

        Intent intent = null;
        BaseFragment fragment = null;
        // Stays null unless a case names the fragment. Only "summaryFragment" does, so every other
        // fragment target gets a null tag.
        String newTag = null;

        switch (action.getActionTemplate()){
            case "availableCouponsFragment":
                fragment = new AvailableCouponsFragment();
                break;
            case "back":
                // pass the action's arguments back to the fragment we return to
                fragment = (BaseFragment) activity.getFragmentManager().findFragmentByTag(tag);
                // Arguments are merged only when the found fragment already has an arguments
                // bundle. If it has none, the action's arguments are dropped rather than attached.
                Bundle args =  fragment.getArguments();
                if(args != null) {
                    // Keys present in both bundles end up with the action's value, since putAll
                    // overwrites existing entries.
                    args.putAll(action.getArguments());
                }
                // The pop is queued by the fragment manager, not run immediately. The same
                // fragment is still returned below as the target, with a null tag.
                activity.getFragmentManager().popBackStack();
                break;
            case "home":
                // Nothing is assigned here, so resolve returns null after the activity handles the
                // navigation itself.
                activity.navigateHome();
                break;
            case "backToParent":
                // Closes the activity. Like "home", this case leaves both results null.
                activity.finish();
                break;
            case "cartFragment":
                fragment = new CartFragment();
                break;
            case "profileWalletCoupons":
                fragment = new ProfileUserCouponsFragment();
                break;
            case "profileWalletOrderHistory":
                fragment = new ProfileUserOrdersHistoryFragment();
                break;
            case "categoriesFragment":
                fragment = new CategoriesFragment();
                break;
            case "categoriesProductsFragment":
                fragment = new CategoriesProductsFragment();
                break;
            // Opens the same screen type as "categoriesFragment".
            case "concession":
                fragment = new CategoriesFragment();
                break;
            case "creditCardFrgment":
                fragment = new CreditCardFragment();
                break;
            case "eventInfo":
                fragment = new EventFragment();
                break;
            case "guestService":
                fragment = new EventChannelsFragment();
                break;
            case "guestAssistMetadata":
                fragment = new MetadataFragment();
                break;
            case "guestAssistMessage":
                fragment = new ChatMessagesFragment();
                break;
            // Uses the same fragment type as "eventInfo", but the sub-category is selected on the
            // new instance before it is returned, so it opens on that section.
            case "eventMatch":
                fragment = new EventFragment();
                ((EventFragment) fragment).selectSubCategory("eventMatch");
                break;
            case "notificationMessages":
                fragment = new NotificationsMessagesListFragment();
                break;
            // Builds the same fragment type as "profileWalletOrderHistory".
            case "ordersHistory":
                fragment = new ProfileUserOrdersHistoryFragment();
                break;
            case "productDetailsFragment":
                fragment = new ProductDetailsFragment();
                break;
            // "me" and "profile" are aliases for one screen.
            case "me":
            case "profile":
                fragment = new ProfileFragment();
                break;
            case "profileWalletCreditCard":
                fragment = new ProfileUserCreditCardsFragment();
                break;
            case "scanTicket":
                // Intents here name the activity class only. Besides the LoginType extra in
                // "signIn", no extras are put on intents in this method.
                intent = new Intent(activity,ScanTicketActivity.class);
                break;
            case "ticket":
                intent = new Intent(activity,TicketActivity.class);
                break;
            case "signIn":
                // Requires the application object to be a FansApplication. The login intent comes
                // from the app's customizer rather than a fixed activity class, and the LoginType
                // extra is added to whatever intent it returns.
                intent = ((FansApplication) activity.getApplication())
                        .getFansKit().getFansAppCustomizer().createLoginIntent(activity);
                intent.putExtra("LoginType", FansKit.LoginType.AT_THE_BELL_CENTRE);
                break;
            case "summaryFragment":
                newTag="SummaryFragment";
                fragment = new SummaryFragment();
                break;
            case "games":
                fragment = new InteractiveFragment();
                break;
            case "quiz":
                fragment = new QuizFragment();
                break;
            case "scorePredictor":
                fragment = new ScorePredictorFragment();
                break;
            case "headToHeadPredictor":
                fragment = new HeadToHeadPredictorFragment();
                break;
            case "headToHeadPredictorUserResult":
                fragment = new HeadToHeadPredictorUserResultFragment();
                break;
            case "reviewQuiz":
                fragment = new QuizReviewFragment();
                break;
            case "gameResult":
                fragment = new GameResultFragment();
                break;
            case "upcoming":
                fragment = new UpcomingEventsFragment();
                break;
            case "upcomingDetails":
                fragment = new UpcomingEventDetailsFragment();
                break;
            case "webLink":
            // Both web templates open the same activity.
            case "webView":
                intent = new Intent(activity,WebViewActivity.class);
                break;
            case "videoLink":
                intent = new Intent(activity,VideoPlayerActivity.class);
                break;
            case "venueMap":
                fragment = new VenueMapsFragment();
                break;
            case "social":
            // "externalDataEntry" is served by the social screen.
            case "externalDataEntry":
                fragment = new SocialFragment();
                break;
            case "notifications":
                fragment = new NotificationsCategoriesListFragment();
                break;
            case "homeFirstTime":
                fragment = new HomeFragment();
                break;
            // Unknown templates leave both results null, so resolve returns null.
            default:
                break;
        }
        // The fragment is checked first, so a case that set both would navigate to the fragment.
        if(fragment != null)
            return new NavigationTarget(fragment,newTag);
        if(intent != null)
            return new NavigationTarget(intent);
        return null;
    }

}
