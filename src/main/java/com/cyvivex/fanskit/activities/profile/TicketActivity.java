/*
 * Shows a TicketFragment in the ticketContainer of its layout and passes it an integer id taken
 * from the intent extras.
 */
package com.cyvivex.fanskit.activities.profile;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.fragments.TicketFragment;

public class TicketActivity extends BaseActivity {
    private int ticketId;

    private void showTicketFragment() {
        Fragment fragment = new TicketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ticket_id", ticketId);
        fragment.setArguments(bundle);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.ticketContainer, fragment);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe_activity_ticket);

        // With no extras, no fragment is added and the container stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The value of the "event_id" extra, or 0 if that key is absent, reaches the fragment
            // under the "ticket_id" key.
            ticketId = bundle.getInt("event_id");
            showTicketFragment();
        }
    }
}
