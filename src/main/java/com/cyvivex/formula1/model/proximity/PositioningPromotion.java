/*
 * Holds a positioning promotion as read from JSON: an id, a type string, a notification Message
 * under notification_message and an int array under positioning_devices. Its only formatting step
 * is handed to the Message, and any ExtraFormattingException that step raises passes straight
 * through to the caller.
 */
package com.cyvivex.formula1.model.proximity;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.notification.Message;
import com.google.gson.annotations.SerializedName;

public class PositioningPromotion implements ExtraFormattable {
	private int id;
	private String type;
	@SerializedName("notification_message") private Message notificationMessage;
	@SerializedName("positioning_devices") private int[] positioningIdDevices;

	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		// With no message there is nothing to format, so the call does nothing.
		if (notificationMessage != null)
			notificationMessage.doExtraFormatting();
	}

	public int getId() {
		return id;
	}

	public Message getNotificationMessage() {
		return notificationMessage;
	}

	public int[] getPositioningIdDevices() {
		return positioningIdDevices;
	}

	public String getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNotificationMessage(Message notificationMessage) {
		this.notificationMessage = notificationMessage;
	}

	public void setPositioningIdDevices(int[] positioningIdDevices) {
		this.positioningIdDevices = positioningIdDevices;
	}

	public void setType(String type) {
		this.type = type;
	}
}
