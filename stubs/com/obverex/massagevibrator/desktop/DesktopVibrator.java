package com.obverex.massagevibrator.desktop;

import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the phone's vibrator, which the desktop does not have: the window's input otherwise,
 * it prints each vibrate and cancel call it gets and keeps them, with the last pattern, for tests.
 */
public class DesktopVibrator extends DefaultLwjgl3Input {

    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    public long[] lastPattern;

    public DesktopVibrator(Lwjgl3Window window) {
        super(window);
    }

    @Override
    public void vibrate(int milliseconds) {
        report("vibrate " + milliseconds);
    }

    @Override
    public void vibrate(long[] pattern, int repeat) {
        lastPattern = pattern;
        String shown = pattern.length <= 16 ? Arrays.toString(pattern)
                : pattern.length + " entries, from " + Arrays.toString(Arrays.copyOf(pattern, 8));
        report("vibrate " + shown + " repeat " + repeat);
    }

    @Override
    public void cancelVibrate() {
        report("cancel vibrate");
    }

    private void report(String call) {
        calls.add(call);
        System.out.println("[vibrator] " + call);
    }
}
