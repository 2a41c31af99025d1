/*
 * Hosts a TeamFragment in a full-screen FrameLayout that onCreate creates in code with id 1 and
 * sets as the content view. It then swaps a new fragment into that container, carrying the
 * intent's extras as its arguments. onBeforeStart sets the analytics screen name for the team
 * screen.
 */
package com.cyvivex.fanskit.activities.event;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.fragments.event.TeamFragment;

public class TeamActivity extends BaseActivity {
    public static final String TAG = TeamActivity.class.getSimpleName();

    private FrameLayout contentLayout;

    private void showTeamFragment(Bundle extras) {
        Fragment fragment = new TeamFragment();
        fragment.setArguments(extras);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // 1 is the id given to the container created in onCreate
        ft.replace(1, fragment);
        ft.commit();
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_team));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        contentLayout = new FrameLayout(this);
        // showTeamFragment replaces the content of the view with this id, so both places must use
        // the same number.
        contentLayout.setId(1);
        contentLayout.setLayoutParams(params);

        setContentView(contentLayout);

        // Null extras are passed on unchanged as the fragment's arguments.
        showTeamFragment(getIntent().getExtras());
    }
}
