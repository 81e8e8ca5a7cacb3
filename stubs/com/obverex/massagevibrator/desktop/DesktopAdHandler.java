package com.obverex.massagevibrator.desktop;

import com.obverex.massagevibrator.helpers.AdHandler;

/**
 * Stand-in for the phone's ad service, which the desktop does not have: it prints whether ads were
 * asked to be shown or hidden, and keeps the last request.
 */
public class DesktopAdHandler implements AdHandler {

    public boolean shown;

    @Override
    public void showAds(boolean show) {
        shown = show;
        System.out.println("[ads] " + (show ? "ads shown" : "ads hidden"));
    }
}
