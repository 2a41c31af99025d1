/*
 * Order history entry that extends the concession order response with a transaction time. Gson
 * fills the raw time string, and doExtraFormatting parses it into transactionCreatedDate after the
 * parent's own formatting has run.
 */
package com.cyvivex.fanskit.models.profile;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.exceptions.FormattingException;
import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.util.DateParser;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.concession.CreateOrderResponse;

import java.util.Date;

/**
 * POJO for User Order History Response.
 */
public class OrderHistoryResponse extends CreateOrderResponse implements ExtraFormattable {

    private String transactionCreatedTime;

    // Created by this class
    private Date transactionCreatedDate;

    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        // The parent is formatted first; if it throws, the transaction date is not parsed.
        super.doExtraFormatting();
        try {
            this.setTransactionCreatedDate(DateParser.parse(this.getTransactionCreatedTime()));
        } catch (DateParseException exc) {
            // The raw time string goes into the message so the value that failed to parse can be
            // seen.
            throw new FormattingException("Failed to parse date for " + this.getTransactionCreatedTime(), exc);
        }
    }

    public Date getTransactionCreatedDate() {
        return transactionCreatedDate;
    }

    public String getTransactionCreatedTime() {
        return transactionCreatedTime;
    }

    public void setTransactionCreatedDate(Date transactionCreatedDate) {
        this.transactionCreatedDate = transactionCreatedDate;
    }

    public void setTransactionCreatedTime(String transactionCreatedTime) {
        this.transactionCreatedTime = transactionCreatedTime;
    }
}
