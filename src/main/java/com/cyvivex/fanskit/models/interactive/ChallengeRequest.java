/*
 * Wraps one Challenge so that it is serialized under the challenge key.
 */
package com.cyvivex.fanskit.models.interactive;

/**
 * Body of the challenge request: {"challenge": {...}}.
 */
public class ChallengeRequest {

	private Challenge challenge;

	public ChallengeRequest(Challenge challenge) {
		this.challenge = challenge;
	}
}
