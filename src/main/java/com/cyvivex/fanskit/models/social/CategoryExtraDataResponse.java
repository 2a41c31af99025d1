package com.cyvivex.fanskit.models.social;

import com.cyvivex.fanskit.exceptions.FormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a category's external data entries; doExtraFormatting passes formatting down to
 * each entry so each gets a parsed publish date.
 */
public class CategoryExtraDataResponse implements ExtraFormattable {

    @SerializedName("external_data_entries")
    private List<SocialExternalDataEntry> externalDataEntryList;

    @Override
    public void doExtraFormatting() throws FormattingException {

        // A missing list is skipped, so a response without external_data_entries formats without
        // error. Otherwise the first entry that fails ends the loop.
        if(externalDataEntryList != null) {
            for (SocialExternalDataEntry externalDataEntry : externalDataEntryList) {
                externalDataEntry.doExtraFormatting();
            }
        }
    }

    public List<SocialExternalDataEntry> getExternalDataEntryList() {
        return externalDataEntryList;
    }

    public void setExternalDataEntryList(List<SocialExternalDataEntry> externalDataEntryList) {
        this.externalDataEntryList = externalDataEntryList;
    }
}
