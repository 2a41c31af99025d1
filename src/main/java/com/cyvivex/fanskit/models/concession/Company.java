/*
 * Category subtype that keeps all of Category's fields and tree methods unchanged.
 */
package com.cyvivex.fanskit.models.concession;

public class Company extends Category {}
