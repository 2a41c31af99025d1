/*
 * Named amount added to an order, such as a fee or discount line.
 */
package com.cyvivex.fanskit.models.concession;

public class OrderAdjustment {

	public String name;

	public float amount;
}
