package com.facebook.ads;

/**
 * Stand-in for Audience Network's Ad (an ad service, not served here): what its listener is told of.
 */
public interface Ad {
}
