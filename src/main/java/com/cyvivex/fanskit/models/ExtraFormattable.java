/*
 * Post-parse hook that Action, Feature and Ticket implement to finish setting themselves up.
 */
package com.cyvivex.fanskit.models;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;

public interface ExtraFormattable {

    void doExtraFormatting() throws ExtraFormattingException;
}
