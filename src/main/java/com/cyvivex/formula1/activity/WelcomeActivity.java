/*
 * Login and sign-up screen built as a two-page ViewPager: onCreate fills the tab titles, then
 * builds the pager adapter with a LoginFragment and a SignUpFragment and opens the page named by
 * the INITIAL_TAB extra. Page changes go to an AnalyticsPageListener, and the soft keyboard is
 * hidden whenever paging settles.
 */
package com.cyvivex.formula1.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;

import com.cyvivex.fanskit.activities.FacebookBaseActivity;
import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.fragment.authentication.LoginFragment;
import com.cyvivex.formula1.fragment.authentication.SignUpFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends FacebookBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Ordinals give page positions: TAB_LOGIN is 0 and TAB_SIGN_UP is 1, matching the order
     * tabTitles is filled in.
     */
    public enum Tab {
        TAB_LOGIN,
        TAB_SIGN_UP
    };

    private static final String TAG = WelcomeActivity.class.getSimpleName();
    private ViewPager viewPager;
    /**
     * Must be filled before the adapter is built, because TabsAdapter sizes its fragment array
     * from this list.
     */
    private List<String> tabTitles = new ArrayList<>();

    private void setupViewPager(int position) {
        viewPager.setAdapter(new TabsAdapter(getFragmentManager()));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(R.string.fe_analytics_source_id_tabs_authentication), this));

    }

    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.login_view_pager);
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_authentication_screen));
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float adjustment, int offset) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // to disable keyboard on swipe
        if(position == 0) {
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.f1_activity_welcome);
        setTitle(getString(R.string.fe_account_title));

        findViews();

        tabTitles.add(getString(R.string.fe_login_title));
        tabTitles.add(getString(R.string.fe_sign_up_title));

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Without extras the login tab opens; with extras but no INITIAL_TAB key, getInt also
        // yields 0.
        int tabItemIndex = extras != null ? extras.getInt("INITIAL_TAB") : 0;
        setupViewPager(tabItemIndex);
    }

    private class TabsAdapter extends android.support.v13.app.FragmentPagerAdapter {
        /**
         * Sized from tabTitles at construction, so with the two titles added in onCreate it has
         * two slots; an empty title list would make the assignments below throw
         * ArrayIndexOutOfBoundsException.
         */
        private Fragment[] fragments = new Fragment[tabTitles.size()];
        public TabsAdapter(FragmentManager fm) {
            super(fm);

            fragments[Tab.TAB_LOGIN.ordinal()] = new LoginFragment();
            fragments[Tab.TAB_SIGN_UP.ordinal()] = new SignUpFragment();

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
            // Titles are uppercased for display; position comes from the pager and stays below
            // getCount.
            String title = tabTitles.get(position);
            return title != null ? title.toUpperCase() : null;
        }
    }
}
