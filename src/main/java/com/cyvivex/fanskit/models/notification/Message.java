/*
 * Notification message model, filled by Gson from the JSON keys in the SerializedName annotations
 * or built directly with text, sender flag and date. After deserialization, doExtraFormatting must
 * be called to turn the raw created_at and published_at strings into Date fields and to format the
 * attached Action. Until then getCreationDate and getPublishingDate return only what a constructor
 * or setter put there. Identity rests on the numeric id alone, so collections treat messages with
 * the same id as one.
 */
package com.cyvivex.fanskit.models.notification;

import com.cyvivex.fanskit.exceptions.FormattingException;
import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.util.DateParser;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Message implements ExtraFormattable {

    private String text;
    private Action action;
    @SerializedName("from_admin")
    private boolean fromAdmin;
    private Style style;
    @SerializedName("image_url")
    private String imageUrl;
    private int id;
    private Date creationDate;
    @SerializedName("created_at")
    private String creationDateString;
    @SerializedName("published_at")
    private String publishingDateString;
    private Date publishingDate;
    @SerializedName("notification_category_id")
    private int notificationCategoryId;

    /**
     * Sets creationDate directly with no raw string, so a later doExtraFormatting call replaces
     * this date with whatever DateParser returns for the null creationDateString.
     */
    public Message(String text, boolean fromAdmin, Date creationDate){
        this.text = text;
        this.fromAdmin = fromAdmin;
        this.creationDate = creationDate;
    }

    public Message() {}

    @Override
    public void doExtraFormatting() throws FormattingException {
        try {
            this.creationDate = DateParser.parse(creationDateString);
            this.publishingDate = DateParser.parse(publishingDateString);

            if(action != null){
                action.doExtraFormatting();
            }
        } catch (DateParseException exc) {
            throw new FormattingException("Unable to parse dates at message object", exc);
        }
    }

    public Action getAction() {
        return action;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNotificationCategoryId() {
        return notificationCategoryId;
    }

    public Date getPublishingDate() {
        return publishingDate;
    }

    public Style getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    /**
     * True only when an action exists and its template is non-null and not the empty string.
     */
    public boolean hasActionTemplate() {
        return this.action != null && this.action.getActionTemplate() != null && !this.action.getActionTemplate().isEmpty();
    }

    public boolean isFromAdmin() {
        return fromAdmin;
    }

    /**
     * Matches the template against "guestAssistMessage" exactly and case-sensitively; a null
     * action or template gives false.
     */
    public boolean isGuestAssistMessage() {
        return this.action != null && this.action.getActionTemplate() != null
                && this.action.getActionTemplate().equals("guestAssistMessage");
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setFromAdmin(boolean isFromAdmin) {
        this.fromAdmin = isFromAdmin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNotificationCategoryId(int notificationCategoryId) {
        this.notificationCategoryId = notificationCategoryId;
    }

    public void setPublishingDate(Date publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        return (this == other)
                || ((other instanceof Message) && (this.id == ((Message) other).id));
    }
}
