/*
 * Hosts a three-tab pager (tickets, profile, wallet) under a sliding tab strip, plus a log-out
 * entry in the action bar. onCreateContentView inflates the layout and then runs three steps in
 * order. createTabFragments fills the fragments array in TAB_TITLES order and makes this fragment
 * their target; setUpPager attaches the adapter and analytics page listener and opens the middle
 * tab; setupTabs binds the strip to the pager. The profile tab at index 1 also receives date and
 * option changes from the picker fragments through the two provider methods. Tapping the log-out
 * view refreshes the session and, on success, navigates home.
 */
package com.cyvivex.fanskit.fragments.profile;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.components.SlidingTabLayout;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.fragments.DatePickerFragment;
import com.cyvivex.fanskit.fragments.OptionsPickerFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.network.handling.ApiResponse;

public class ProfileFragment extends ContainerFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, DatePickerFragment.DateChangeListenerProvider, OptionsPickerFragment.OptionChangeListenerProvider {
    /**
     * Title resource ids indexed by tab position; setTabTitles stores this array so getPageTitle
     * can look a title up per page.
     */
    private static final int[] TAB_TITLES = {
            R.string.fe_user_tickets,
            R.string.fe_user_profile,
            R.string.fe_user_wallet
    };

    //matching order with TAB_TITLES
    protected Fragment[] fragments;

    /**
     * Null between onDestroyView and the next onCreateContentView.
     */
    protected ViewPager viewPager;
    private int[] tabTitleIds;
    private SlidingTabLayout tabLayout;

    private void setupTabs(ViewGroup container) {
        tabLayout  = (SlidingTabLayout) container.findViewById(R.id.profile_sliding_tabs);
        // The pager must already have its adapter, which is why setupTabs runs after setUpPager.
        tabLayout.setViewPager(viewPager);

        // Tab labels are drawn in the bold default typeface.
        FontManager.applyFont(tabLayout, Typeface.DEFAULT_BOLD);
    }

    /**
     * Serves the prebuilt fragments array, so the page count always equals fragments.length, which
     * is why it must be created after createTabFragments.
     */
    private class TabsAdapter extends android.support.v13.app.FragmentPagerAdapter {
        public TabsAdapter() {
            super(getFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
                // Looks the title up by position in tabTitleIds, so that array needs at least as
                // many entries as fragments; a title such as "Profile" is shown as "PROFILE".
                String title =  getString(tabTitleIds[position]);
                return title != null ? title.toUpperCase() : null;

        }
    }

    private void setTabTitles(int[] tabTitleIds) {
        this.tabTitleIds = tabTitleIds;
    }

    /**
     * Shows the activity's loading indicator, then asks the SessionManager to refresh the session;
     * the result comes back later through the listener.
     */
    private void logOut() {
        ((FansMainActivity) getActivity()).setLoadingVisible(true);
        SessionManager.getInstance().refreshSession(new SessionManager.SessionResultListener() {
            @Override
            public void onResult(ApiResponse response) {
                // The result can arrive after the fragment is detached, when getActivity() returns
                // null, so nothing is touched in that case.
                if (isAdded()) {
                    ((FansMainActivity) getActivity()).setLoadingVisible(false);

                    if (response.isSuccessful()) {
                        // On success goes to the "home" action with no extra arguments; a failed
                        // response is passed to the activity's API error handling instead.
                        Action action = new Action("home", (Bundle) null);
                        ((FansMainActivity) getActivity()).navigateTo(action, false, null);

                    } else {
                        ((FansMainActivity) getActivity()).handleApiError(response);
                    }
                }
            }
        });
    }

    //-- BaseFragment implementation --//

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fe_fragment_profile, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.profile_view_pager);
        // Order matters: the fragments must exist before setUpPager builds the adapter, and the
        // adapter must be set before setupTabs.
        createTabFragments();
        setUpPager();
        setupTabs(view);

        return view;
    }

    protected void setUpPager() {
        TabsAdapter adapter = new TabsAdapter();
        viewPager.setAdapter(adapter);
        // Page changes are reported through AnalyticsPageListener, built with the pager, the tab
        // analytics source id and this fragment.
        viewPager.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(R.string.fe_analytics_source_id_tabs_profile), this));
        // Reports the initial page, which is 0 for a freshly adapted pager, before the jump to
        // index 1; onPageSelected does nothing with it.
        onPageSelected(viewPager.getCurrentItem());
        viewPager.setCurrentItem(1); // start with the profile tab
    }

    //-- ViewPagers.OnPageChangeListener implementation --//

    @Override
    public void onPageSelected(int position) {
        // no need to change anything here
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Each time the pager comes to rest, the soft keyboard is hidden using the pager's window
        // token; isAdded guards against calling getActivity() on a detached fragment.
        if (isAdded() && state == ViewPager.SCROLL_STATE_IDLE) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
        }
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_profile));
    }

    protected void createTabFragments() {

        // The positions must match TAB_TITLES and the index 1 used by getDateChangeListener and
        // getOptionChangeListener; the keys passed to getFragment follow the same indices.
        fragments = new Fragment[3];
        fragments[0] = getFragment("0", TicketsTabPageFragment.class);
        fragments[1] = getFragment("1", ProfileTabPageFragment.class);
        fragments[2] = getFragment("2", WalletTabPageFragment.class);

        for (Fragment fragment : fragments) {
            // Makes this fragment the target of each tab, so a tab can reach its container through
            // getTargetFragment.
            fragment.setTargetFragment(this, 0);
        }

        setTabTitles(TAB_TITLES);
    }

    /**
     * Matches the exact class, so a subclass of ProfileTabPageFragment would not be found; returns
     * null when no tab matches, and needs createTabFragments to have run first.
     */
    public ProfileTabPageFragment getProfileTabFragment() {
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i].getClass() == ProfileTabPageFragment.class) {
                return (ProfileTabPageFragment) fragments[i];
            }
        }
        return null;
    }

    //-- DateChangeListenerProvider implementation --//

    @Override
    public DatePickerFragment.DateChangeListener getDateChangeListener() {
        // Casts the fixed index 1, the profile tab, so that fragment must implement
        // DateChangeListener or a ClassCastException is thrown.
        return (DatePickerFragment.DateChangeListener) fragments[1];
    }

    //-- OptionChangeListenerProvider implementation --//

    @Override
    public OptionsPickerFragment.OptionChangeListener getOptionChangeListener() {
        // Uses the same fixed index 1 as getDateChangeListener, so the profile tab must also
        // implement OptionChangeListener.
        return (OptionsPickerFragment.OptionChangeListener) fragments[1];
    }


    //-- OnClickListener implementation --//

    @Override
    public void onClick(View v) {
        // The only view given this listener is the log-out text in the options menu, so every
        // click here logs out.
        logOut();
    }

    //-- Fragment implementation --//

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A plain TextView is used as the action view so the log-out label gets the action bar
        // foreground colour, the medium font and right padding.
        TextView textView = new TextView(getActivity());
        textView.setText(getResources().getString(R.string.fe_user_log_out_button));
        textView.setTextColor(getResources().getColor(R.color.fe_action_bar_foreground));
        textView.setOnClickListener(this);
        textView.setTypeface(FontManager.mediumFont);
        textView.setPadding(0, 0, Math.round(getResources().getDimension(R.dimen.fe_profile_log_out_text_view_padding_right)), 0);
        // The item has no id and no title; clicks are handled by its action view rather than by
        // onOptionsItemSelected.
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, 1, null);
        item.setActionView(textView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Also sets the displayed message to the user display name string whenever the menu is
        // created.
        showMessage(getResources().getString(R.string.fe_user_display_name));
    }

    @Override
    public void onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        viewPager = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the log-out entry does not
        // appear.
        setHasOptionsMenu(true);
    }
}
