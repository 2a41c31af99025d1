/*
 * Pairs the provider name with its token; both are fixed at construction, since there are no
 * setters.
 */
package com.cyvivex.fanskit.models.authentication;

/**
 * Sign-in through a provider such as "facebook", with the provider's access token.
 */
public class UserProviderAuthentication {

    private String provider;
    private String token;

    public UserProviderAuthentication(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
