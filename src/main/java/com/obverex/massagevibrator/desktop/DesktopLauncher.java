/*
 * Opens a desktop window titled and sized from GameInfo and starts the game in it. The game gets a
 * DesktopAdHandler, and the backend's input is replaced with a DesktopVibrator, so vibrate and
 * cancelVibrate calls reach that class.
 */
package com.obverex.massagevibrator.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.obverex.massagevibrator.MassageVibrator;
import com.obverex.massagevibrator.helpers.GameInfo;

/**
 * Starts the game in a desktop window, with the ad and vibrator stand-ins from stubs/.
 */
public class DesktopLauncher {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(GameInfo.ApplicationName);
        // The GameInfo sizes are cast to int, so any fraction is dropped.
        config.setWindowedMode((int) GameInfo.Desktop_GAME_WIDTH, (int) GameInfo.Desktop_GAME_HEIGHT);

        new Lwjgl3Application(new MassageVibrator(new DesktopAdHandler()), config) {
            // The screens call Gdx.input.vibrate and cancelVibrate, so the window's input is the vibrator.
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DesktopVibrator(window);
            }
        };
    }
}
