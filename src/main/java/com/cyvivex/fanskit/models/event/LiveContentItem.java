/*
 * A live content entry that Gson fills from JSON, with a second step that turns the created_at
 * text into a Date. Callers must run doExtraFormatting before getCreatedDate, which returns null
 * until then.
 */
package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.util.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A video or stream. createdDate is parsed from created_at by doExtraFormatting.
 */
public class LiveContentItem implements ExtraFormattable {

	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		try {
			// A parse failure leaves createdDate as it was. It surfaces as an
			// ExtraFormattingException with the raw text in the message and the parse error as the
			// cause.
			createdDate = DateParser.parse(createdAt);
		} catch (DateParseException e) {
			throw new ExtraFormattingException("Failed to parse date for " + createdAt, e);
		}
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPublicUrl() {
		return publicUrl;
	}

	public Style getStyle() {
		return style;
	}

	private int id;
	private String name;
	private String description;
	@SerializedName("public_url")
	private String publicUrl;
	private Style style;
	@SerializedName("created_at")
	private String createdAt;
	/**
	 * Has no SerializedName because it is derived from createdAt, not read from created_at.
	 */
	private Date createdDate;
}
