package com.cyvivex.fanskit.models.event;

/**
 * Models a Venue for .event[].venue
 */
public class Venue extends EventType {}
