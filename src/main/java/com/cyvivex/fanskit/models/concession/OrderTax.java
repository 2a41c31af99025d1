package com.cyvivex.fanskit.models.concession;

/**
 * A tax line with the same name and amount fields as an adjustment.
 */
public class OrderTax extends OrderAdjustment {}
