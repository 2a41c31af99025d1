package com.cyvivex.fanskit.models.event;

/**
 * A category of live content. Nothing reads its fields, so none are declared.
 */
public class LiveContentCategory {
}
