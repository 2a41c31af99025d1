package com.cyvivex.fanskit;

/**
 * Implemented by the application to give access to its FansKit instance.
 */
public interface FansApplication {
    /**
     * Returns the application's FansKit, built with its Context and AppCustomizer.
     */
    public FansKit getFansKit();
}
