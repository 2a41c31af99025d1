/*
 * Maps an action's template name to a navigation target. Most names create a fresh fragment,
 * "ticket" and "mailTo" build an Intent instead, and an unknown name gives null. queryParams is
 * forwarded only to fragment targets, and "venueMap" also passes a back stack behavior value. In
 * the final selection an intent takes precedence over a fragment, though no case sets both.
 */
package com.cyvivex.formula1.navigation;

import android.content.Intent;
import android.net.Uri;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.navigation.NavigationResolver;
import com.cyvivex.fanskit.navigation.NavigationTarget;
import com.cyvivex.formula1.activity.profile.TicketActivity;
import com.cyvivex.formula1.fragment.guestservice.ChatMessagesFragment;
import com.cyvivex.formula1.fragment.guestservice.EventChannelsFragment;
import com.cyvivex.formula1.fragment.home.HomeFragment;
import com.cyvivex.formula1.fragment.information.GeneralInformationFragment;
import com.cyvivex.formula1.fragment.information.SlideshowFragment;
import com.cyvivex.formula1.fragment.interactive.InteractiveFragment;
import com.cyvivex.formula1.fragment.interactive.PodiumPredictorFragment;
import com.cyvivex.formula1.fragment.interactive.PodiumResultFragment;
import com.cyvivex.formula1.fragment.interactive.SelectDriverFragment;
import com.cyvivex.formula1.fragment.profile.ProfileFragment;
import com.cyvivex.formula1.fragment.profile.TutorialFragment;
import com.cyvivex.formula1.fragment.schedule.ScheduleFragment;
import com.cyvivex.formula1.fragment.schedule.ScheduleItemDescriptionFragment;
import com.cyvivex.formula1.fragment.social.PhotowallItemDetailsFragment;
import com.cyvivex.formula1.fragment.social.SocialFragment;
import com.cyvivex.formula1.fragment.venuemap.VenueMapsFragment;

public class ActionNavigator implements NavigationResolver
{
   @Override
   public NavigationTarget resolve(FansMainActivity activity,
      final Action action, final String queryParams)
   {
      NavigationTarget target = null;
      Intent intent = null;
      BaseFragment fragment = null;
      // -1 means "no behavior given" and selects the two-argument NavigationTarget constructor.
      int backStackBehavior = -1;
      
      // Switching on a String throws NullPointerException if the template is null.
      switch (action.getActionTemplate())
      {
         case "schedule":
            fragment = new ScheduleFragment();
            break;
         case "games":
            fragment = new InteractiveFragment();
            break;
         case "me":
         // "me" and "profile" fall through to the same fragment.
         case "profile":
            fragment = new ProfileFragment();
            break;
         case "scheduleItemDescription":
            fragment = new ScheduleItemDescriptionFragment();
            break;
         case "social":
            fragment = new SocialFragment();
            break;
         case "bestPlayersPredictor":
            fragment = new PodiumPredictorFragment();
            break;
         case "selectDriver":
            fragment = new SelectDriverFragment();
            break;
         case "podiumPredictorResult":
            fragment = new PodiumResultFragment();
            break;
         case "ticket":
            // No extras are put on this intent here.
            intent = new Intent(activity, TicketActivity.class);
            break;
         case "slideshow":
            fragment = new SlideshowFragment();
            break;
         case "externalDataEntry":
            // Reuses the same fragment type as "social".
            fragment = new SocialFragment();
            break;
         case "photowallItemDetails":
            fragment = new PhotowallItemDetailsFragment();
            break;
         case "generalInformation":
            fragment = new GeneralInformationFragment();
            break;
         case "guestAssistMessage":
            fragment = new ChatMessagesFragment();
            break;
         case "homeFirstTime":
            fragment = new HomeFragment();
            break;
         case "guestService":
            fragment = new EventChannelsFragment();
            break;
         case "tutorial":
            fragment = new TutorialFragment();
            break;
         case "venueMap":
            fragment = new VenueMapsFragment();
            // Only this case sets a behavior; the value is passed to NavigationTarget unchanged.
            backStackBehavior = 4;
            break;
         case "mailTo":
            final String toAddr = action.getArguments().getString("email");
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps; the recipient
            // comes from the action's "email" argument.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toAddr, null));
            break;
      }
      
      // An intent target carries no query params, and a fragment gets the three-argument
      // constructor only when a behavior was set.
      if (intent != null)
         target = new NavigationTarget(intent);
      else if (fragment == null)
         target = null;
      else if (backStackBehavior == -1)
         target = new NavigationTarget(fragment, queryParams);
      else
         target = new NavigationTarget(fragment, queryParams, backStackBehavior);
      
      return target;
   }
}
