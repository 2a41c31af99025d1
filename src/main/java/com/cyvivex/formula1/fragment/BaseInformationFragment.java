/*
 * Tabbed pager container that loads an event's categories in the background and shows one child
 * fragment per category, titled by the category name. Subclasses choose which categories to load
 * in loadCategories and which fragment to build in createFragment. The four arrays share indexes
 * and are filled together, either by setCategories after a load or from saved state. onStart
 * starts the load only while fragments is still null and otherwise reattaches the pager. The
 * adapter reads the arrays directly.
 */
package com.cyvivex.formula1.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;

public abstract class BaseInformationFragment extends ContainerFragment
   implements ViewPager.OnPageChangeListener
{
   /**
    * Index i of each array describes the same tab; fragments also serves as the loaded flag
    * checked in onStart.
    */
   protected Fragment[] fragments;
   protected int[] categoryIds;
   
   protected String[] pageTitles;
   protected Style[] styles;
   
   @Override
   protected View onCreateContentView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState)
   {
      final View view = inflater.inflate(R.layout.fe_layout_tabbed_view_pager,
         container, false);
      
      if (savedInstanceState != null)
      {
         categoryIds = savedInstanceState.getIntArray("category-ids");
         pageTitles = savedInstanceState.getStringArray("page-titles");
         
         styles = JsonBundles
            .getJsonValue(savedInstanceState, Style[].class);
         
         // State is restored only if all three arrays came back; otherwise fragments stays null
         // and onStart loads again. The loop relies on the arrays having equal lengths, as
         // setCategories writes them.
         if (categoryIds != null && pageTitles != null && styles != null)
         {
            fragments = new Fragment[pageTitles.length];
            
            for (int i = 0; i < categoryIds.length; i++)
            {
               fragments[i] = createFragment(categoryIds[i],
                  styles != null ? styles[i] : null);
            }
         }
      }
      
      setUpPager();
      return view;
   }
   
   @Override
   public void onPageSelected(int arg0)
   {
   }
   
   @Override
   public void onPageScrollStateChanged(int state)
   {
   }
   
   @Override
   public void onPageScrolled(int arg0, float arg1, int arg2)
   {
   }
   
   private class CategoriesLoader
      extends
      ApiTask<Integer, Void, GenericDataSetCategory[]>
   {
      @Override
      protected Context getContext()
      {
         return getActivity();
      }
      
      @Override
      protected void onSuccess(GenericDataSetCategory[] response)
      {
         setCategories(response);
      }
      
      @Override
      protected GenericDataSetCategory[] runInBackground(
         Integer... params)
      {
         // params[0] is the event id supplied by getTaskArgs.
         final int eventId = params[0];
         
         // The inherited api field is cast to the app's data source; the subclass decides which
         // categories to request.
         return loadCategories((Formula1DataSource) api, eventId);
      }
   }
   
   @Override
   public ApiTask<?, ?, ?> createTask(int which)
   {
      // Every index yields the same loader; onStart only ever asks for index 0.
      return new CategoriesLoader();
   }
   
   protected abstract GenericDataSetCategory[] loadCategories(
      Formula1DataSource api, int eventId);
   
   @Override
   public void onSaveInstanceState(Bundle savedInstanceState)
   {
      super.onSaveInstanceState(savedInstanceState);
      
      // These may still be null if the load had not finished; the restore check then falls back to
      // reloading.
      savedInstanceState.putIntArray("category-ids", categoryIds);
      savedInstanceState.putStringArray("page-titles", pageTitles);
      JsonBundles.putJsonValue(savedInstanceState, Style[].class, styles);
   }
   
   @Override
   public Object[] getTaskArgs(int which)
   {
      return new Integer[]
      { EventManager.getInstance().getCurrentEvent().getId() };
   }
   
   protected abstract Fragment createFragment(int categoryId, Style style);
   
   protected void setCategories(
      GenericDataSetCategory[] generalInfoCategories)
   {
      // All four arrays are rebuilt at the response's length, so 3 categories give 3 tabs, and an
      // empty response gives no tabs.
      this.fragments = new Fragment[generalInfoCategories.length];
      this.categoryIds = new int[generalInfoCategories.length];
      this.pageTitles = new String[generalInfoCategories.length];
      this.styles = new Style[generalInfoCategories.length];
      
      for (int i = 0; i < generalInfoCategories.length; i++)
      {
         categoryIds[i] = generalInfoCategories[i].getId();
         pageTitles[i] = generalInfoCategories[i].getName();
         styles[i] = generalInfoCategories[i].getStyle();
         
         fragments[i] = createFragment(categoryIds[i], styles[i]);
      }
      
      setUpPager();
      
      // Ends the loading state that onStart turned on before requesting the task.
      setLoadingVisible(false);
   }
   
   @Override
   public void onStart()
   {
      super.onStart();
      
      if (fragments == null)
      {
         setLoadingVisible(true);
         // Task 0 is the CategoriesLoader, and its success path calls setCategories.
         getTask(0);
      }
      else
      {
         setUpPager();
      }
   }
   
   protected void setUpPager()
   {
      final View view = getView();
      
      if (view != null)
      {
         final ViewPager pager = (ViewPager) view
            .findViewById(R.id.content_view_pager);
         
         if (pager != null)
         {
            // An adapter that is already attached is kept as is, so the strip visibility is set
            // only when the first adapter is created for this view.
            TabPagerAdapter adapter = (TabPagerAdapter) pager.getAdapter();
            
            if (adapter == null)
            {
               adapter = new TabPagerAdapter();
               pager.setAdapter(adapter);
               
               final View pagerTabStrip = view.findViewById(R.id.pager_tab_strip);
               // With one page or none the tab strip is hidden; for example, a single category
               // shows no tabs.
               if (adapter.getCount() <= 1)
               {
                  pagerTabStrip.setVisibility(View.GONE);
               }
               else
               {
                  pagerTabStrip.setVisibility(View.VISIBLE);
               }
            }
         }
      }
   }
   
   private class TabPagerAdapter extends FragmentPagerAdapter
   {
      public TabPagerAdapter()
      {
         // Uses the manager this fragment belongs to, not its child fragment manager.
         super(BaseInformationFragment.this.getFragmentManager());
      }
      
      @Override
      public Fragment getItem(int position)
      {
         // FragmentPagerAdapter calls getItem only when it has no fragment stored for that
         // position.
         return fragments[position];
      }
      
      @Override
      public int getCount()
      {
         return fragments != null ? fragments.length : 0;
      }
      
      @Override
      public CharSequence getPageTitle(int position)
      {
         final String title = pageTitles[position];
         // toUpperCase() without a locale uses the device's default locale.
         return title != null ? title.toUpperCase() : null;
      }
   }
}
