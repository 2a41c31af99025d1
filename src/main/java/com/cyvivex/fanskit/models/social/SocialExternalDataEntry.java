/*
 * Social feed entry from external data: source, URL, poster, style, publish time and an array of
 * typed content parts. Gson fills the raw fields, and doExtraFormatting turns the published_at
 * string into publishDate. Callers get a specific kind of content, such as plain text or an image
 * URL, through getExternalDataPart by content type.
 */
package com.cyvivex.fanskit.models.social;

import com.cyvivex.fanskit.exceptions.FormattingException;
import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.util.DateParser;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SocialExternalDataEntry implements ExtraFormattable {

    @SerializedName("parts")
    private ExternalDataPart[] externalDataPartList;
    @SerializedName("source_type")
    private String sourceType;
    private String url;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("published_at")
    private String publishedAt;
    private Style style;

    // Fields set by this class
    private Date publishDate;

    @Override
    public void doExtraFormatting() throws FormattingException {
        // The raw string goes into the FormattingException message, with the parse error kept as
        // the cause.
        try {
            setPublishDate(DateParser.parse(publishedAt));
        } catch (DateParseException exc) {
            throw new FormattingException("Failed to parse date for " + publishedAt, exc);
        }
    }

    /**
     * Linear search returning the first part whose content type equals the argument exactly. For
     * example, with parts typed "text/plain" then "text/x.image-url", asking for
     * CONTENT_TYPE_IMAGE_URL returns the second. A missing part array or no match returns null,
     * and a null argument is rejected up front.
     */
    public ExternalDataPart getExternalDataPart(String contentType) {

        if (contentType == null) {
            throw new IllegalArgumentException("ContentType cannot be null");
        }

        if (externalDataPartList != null) {
            for (ExternalDataPart externalDataPart : externalDataPartList) {

                // Calling equals on the argument, not on the part, means a part with a null
                // content type just fails to match.
                if (contentType.equals(externalDataPart.getContentType())) {
                    return externalDataPart;
                }
            }
        }

        return null;
    }

    public ExternalDataPart[] getExternalDataPartList() {
        return externalDataPartList;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Style getStyle() {
        return style;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setExternalDataPartList(ExternalDataPart[] externalDataPartList) {
        this.externalDataPartList = externalDataPartList;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
