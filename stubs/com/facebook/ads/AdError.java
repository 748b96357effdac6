package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdError (an ad service, not served here): an error code.
 */
public final class AdError {
    /**
     * This stub keeps only a code, while the library's AdError also carries a message.
     */
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
