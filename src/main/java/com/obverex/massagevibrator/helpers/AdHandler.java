/*
 * Declares a single callback that switches ad display on or off by a boolean flag.
 */
package com.obverex.massagevibrator.helpers;

public interface AdHandler {
    public void showAds(boolean show);
}
