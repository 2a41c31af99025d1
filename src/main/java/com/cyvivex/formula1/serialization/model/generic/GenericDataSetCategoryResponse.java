/*
 * Wraps one category parsed from the "generic_dataset_category" key and forwards doExtraFormatting
 * to it when present, so an absent key makes formatting a no-op. The accessors have plural names
 * but read and write this single field.
 */
package com.cyvivex.formula1.serialization.model.generic;

import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.google.gson.annotations.SerializedName;

public class GenericDataSetCategoryResponse implements ExtraFormattable
{

    @SerializedName( "generic_dataset_category" )
    GenericDataSetCategory category;

    @Override
    public void doExtraFormatting ()
    {
        if ( category != null )
        {
            category.doExtraFormatting();
        }
    }

    public GenericDataSetCategory getCategories ()
    {
        return category;
    }

    public void setCategories ( GenericDataSetCategory category )
    {
        this.category = category;
    }

}
