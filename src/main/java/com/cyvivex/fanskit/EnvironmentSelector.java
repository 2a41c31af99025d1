package com.cyvivex.fanskit;

public class EnvironmentSelector {

    /**
     * This is fixed to Production, so getPublicKey always returns the Production key.
     */
    public static PublicKeyProvider.Environment getEnvironment() {
        // return staging if needed for staging
        // return development if needed for internal testing and debugging
        return PublicKeyProvider.Environment.Production;
    }
}
