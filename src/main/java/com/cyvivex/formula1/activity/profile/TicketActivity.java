/*
 * Reads a ticket and its ticketing period from the launching intent's extras and hands both,
 * written into a fresh argument bundle, to a TicketFragment placed in the ticket container.
 * onCreate fills the two fields before calling showTicketFragment, because the fragment's
 * arguments are built from them.
 */
package com.cyvivex.formula1.activity.profile;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.fragment.ticket.TicketFragment;

public class TicketActivity extends BaseActivity
{
   private Ticket          ticket;
   private TicketingPeriod ticketingPeriod;
   
   private void showTicketFragment()
   {
      Bundle params = new Bundle();
      
      JsonBundles.putJsonValue(params, Ticket.class, ticket);
      JsonBundles.putJsonValue(params, TicketingPeriod.class, ticketingPeriod);
      
      TicketFragment fragment = new TicketFragment();
      fragment.setArguments(params);
      
      FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
      // replace rather than add, so the container holds only this new fragment even if one was
      // restored there after the activity was recreated.
      fragmentTransaction.replace(R.id.ticketContainer, fragment);
      fragmentTransaction.commit();
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.fe_activity_ticket);
      
      Bundle bundle = getIntent().getExtras();
      // Without extras both fields stay null, but the fragment is still shown.
      if(bundle != null)
      {
         ticket = JsonBundles.getJsonValue(bundle, Ticket.class);
         ticketingPeriod = JsonBundles.getJsonValue(bundle, TicketingPeriod.class);
      }
      
      showTicketFragment();
   }
}
