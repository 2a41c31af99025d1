/*
 * Base for a single information-category page. It reads a category id and an optional Style from
 * its arguments, inflates the category layout, and shows the style's first header image as a
 * banner when one is present. The stored category id is later paired with the current event's id
 * as task arguments, so onCreateContentView has to run before getTaskArgs.
 */
package com.cyvivex.formula1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.formula1.R;

public abstract class BaseInformationCategoryFragment extends
   BaseFragment
{
   private int categoryId;
   
   @Override
   protected View onCreateContentView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState)
   {
      final Bundle bundle = getArguments();
      // Arguments are required here; an absent "category-id" key reads as 0.
      categoryId = bundle.getInt("category-id");
      
      final View view = inflater.inflate(
         R.layout.f1_fragment_information_category, container, false);
      
      final Style style = JsonBundles.getJsonValue(bundle, Style.class);
      final ImageView banner = (ImageView) view
         .findViewById(R.id.banner_image_view);
      
      if (style != null)
      {
         // Only the first header is used; a null style, an empty or null array, or a null first
         // entry leaves the banner at its layout visibility.
         final String[] urls = style.getHeaders();
         
         if (urls != null && urls.length > 0)
         {
            final String url = urls[0];
            
            if (url != null)
            {
               banner.setVisibility(View.VISIBLE);
               new ImageLoader(connectionManager).load(url, banner);
            }
         }
      }
      return view;
   }
   
   @Override
   public Object[] getTaskArgs(int which)
   {
      // Order is current event id, then category id.
      return new Integer[]
      { EventManager.getInstance().getCurrentEvent().getId(),
         categoryId };
   }
}
