/*
 * Holds the category array parsed from the "generic_dataset_categories" JSON key. On
 * doExtraFormatting it passes the call on to each parsed category.
 */
package com.cyvivex.formula1.serialization.model.generic;

import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.google.gson.annotations.SerializedName;

public class GenericDataSetCategoriesResponse implements ExtraFormattable
{

    @SerializedName( "generic_dataset_categories" )
    private GenericDataSetCategory[] categories;

    @Override
    public void doExtraFormatting ()
    {
        // A missing key leaves the array null and JSON nulls leave null slots; both are skipped
        // instead of failing.
        if ( categories != null )
        {
            for ( GenericDataSetCategory category : categories )
            {
                if ( category != null )
                {
                    category.doExtraFormatting();
                }
            }
        }
    }

    public GenericDataSetCategory[] getCategories ()
    {
        return categories;
    }

    public void setCategories ( GenericDataSetCategory[] categories )
    {
        this.categories = categories;
    }

}
