/*
 * Sets up the social screen's category pager and picks the fragment class for each category page
 * from its type string. Photo wall categories get PhotowallFragment and social feed categories get
 * this package's SocialCategoryFragment. Any other or missing type falls back to the base pager's
 * choice.
 */
package com.cyvivex.formula1.fragment.social;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyvivex.fanskit.models.social.SocialCategory;
import com.cyvivex.formula1.R;

public class SocialFragment extends com.cyvivex.fanskit.fragments.social.SocialFragment {

    @Override
    protected void setUpPager() {
        View view = getView();
        // getView is null while the fragment has no view, and then the pager is left alone.
        if (view != null) {
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.content_view_pager);
            // The adapter is set only once, so a repeated setup keeps the existing adapter and its
            // pages, while the background is applied on every call.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new CategoryPagerAdapter(getFragmentManager()));
            }
            viewPager.setBackgroundResource(R.drawable.social_background);
        }
    }

    private class CategoryPagerAdapter extends com.cyvivex.fanskit.fragments.social.SocialFragment.CategoryPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        protected Class<? extends Fragment> getFragmentClass(SocialCategory socialCategory) {
            String type = socialCategory.getType();
            Class<? extends Fragment> fragment;
            // A switch on a null String throws NullPointerException, so a null type goes to the
            // fallback here. Example: social_feed gives SocialCategoryFragment.class, and null
            // gives the base class's result.
            if (type != null) {
                switch (type) {
                    case "photo_wall":
                        fragment = PhotowallFragment.class;
                        break;

                    case "social_feed":
                        fragment = SocialCategoryFragment.class;
                        break;

                    default:
                        fragment = super.getFragmentClass(socialCategory);
                        break;
                }
            } else {
                fragment = super.getFragmentClass(socialCategory);
            }
            return fragment;
        }
    }
}
