/*
 * Launches the program on a daemon thread, waits for Gdx.app, then makes every read and input on
 * the render thread through onRender, which posts a runnable and blocks on its future. Buttons are
 * found by their text in the current stage and clicked by touching their centre, and the strings
 * DesktopVibrator recorded are compared. Order(1) makes the splash check run first, because the
 * splash shows only at start. Game state carries over between tests, so each test sets the
 * checkboxes it depends on.
 */
package com.obverex.massagevibrator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obverex.massagevibrator.Screens.SplashScreen;
import com.obverex.massagevibrator.Screens.massageVibratorScreen;
import com.obverex.massagevibrator.desktop.DesktopAdHandler;
import com.obverex.massagevibrator.desktop.DesktopLauncher;
import com.obverex.massagevibrator.desktop.DesktopVibrator;
import com.obverex.massagevibrator.helpers.GameInfo;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Starts the program as DesktopLauncher does, in a real window (run under Xvfb), and drives it
 * through the main screen's stage, reading what the vibrator stand-in was asked to do.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MassageVibratorTest {

    static MassageVibrator game;
    static DesktopVibrator vibrator;

    @BeforeAll
    static void launch() throws Exception {
        Thread app = new Thread(() -> DesktopLauncher.main(new String[0]));
        app.setDaemon(true);
        app.start();
        long deadline = System.currentTimeMillis() + 20000;
        while (Gdx.app == null && System.currentTimeMillis() < deadline) Thread.sleep(10);
        game = onRender(() -> (MassageVibrator) Gdx.app.getApplicationListener());
        // This cast holds because DesktopLauncher overrides createInput to return a
        // DesktopVibrator.
        vibrator = onRender(() -> (DesktopVibrator) Gdx.input);
    }

    @AfterAll
    static void close() {
        // exit asks the application to close. The daemon thread does not keep the JVM alive.
        Gdx.app.exit();
    }

    @Test
    @Order(1)
    void splashHidesAdsThenMainScreenShowsThem() throws Exception {
        assertInstanceOf(SplashScreen.class, onRender(game::getScreen));
        // shown is still false here, either never set or set false by the splash.
        assertFalse(((DesktopAdHandler) game.handler).shown);
        awaitMainScreen();
        assertTrue(((DesktopAdHandler) game.handler).shown);
    }

    @Test
    void radioButtonsHoldOneChoice() throws Exception {
        awaitMainScreen();
        click("Zig Zag");
        // The five mode buttons act as one group. Clicking the checked one leaves it checked, so
        // the second click changes nothing.
        assertEquals(List.of(false, true, false, false, false), modesChecked());
        click("Zig Zag");
        assertEquals(List.of(false, true, false, false, false), modesChecked());
    }

    @Test
    void startVibratesTheChosenModeOnceOrRepeated() throws Exception {
        awaitMainScreen();
        long[][] patterns = {GameInfo.Pattern_1, GameInfo.Pattern_2, GameInfo.Pattern_3, GameInfo.Pattern_4};
        String[] modes = {"Smooth", "Zig Zag", "Power", "Slow"};
        for (boolean repeat : new boolean[] {true, false}) {
            setTicked(GameInfo.Repeat, repeat);
            for (int m = 0; m < modes.length; m++) {
                click(modes[m]);
                List<String> calls = start();
                // Smooth played once is a single 5000 ms buzz. Every other case is its pattern,
                // with repeat index 0 to loop or -1 to play once.
                String expected = m == 0 && !repeat ? "vibrate 5000"
                        : "vibrate " + Arrays.toString(patterns[m]) + " repeat " + (repeat ? 0 : -1);
                assertEquals(List.of(expected), calls, modes[m]);
            }
            click("Random");
            List<String> calls = start();
            assertEquals(1, calls.size());
            assertTrue(calls.get(0).endsWith(" repeat " + (repeat ? 0 : -1)), calls.get(0));
            long[] pattern = vibrator.lastPattern;
            // Random must give 10000 entries when repeating and 8 otherwise, in groups of four:
            // pause, buzz, the same pause, the same buzz. For example, pause 200 and buzz 600 give
            // 200, 600, 200, 600.
            assertEquals(repeat ? 10000 : 8, pattern.length);
            for (int i = 0; i < pattern.length; i += 4) {
                assertTrue(pattern[i] >= 1 && pattern[i] <= 500, "pause " + pattern[i]);
                assertTrue(pattern[i + 1] >= 10 && pattern[i + 1] <= 1009, "buzz " + pattern[i + 1]);
                assertEquals(pattern[i], pattern[i + 2]);
                assertEquals(pattern[i + 1], pattern[i + 3]);
            }
            click("Random");
            start();
            // pattern still holds the earlier array, so this also fails if the same array is
            // refilled instead of replaced.
            assertFalse(Arrays.equals(pattern, vibrator.lastPattern), "a fresh pattern on each Start");
        }
    }

    @Test
    void stopCancelsAndNothingRestartsAfterIt() throws Exception {
        awaitMainScreen();
        setTicked(GameInfo.runInBackground, true);
        click("Power");
        start();
        // Only calls from Stop onward are checked. The click, the pause and the resume must each
        // cancel, and none may restart Power.
        vibrator.calls.clear();
        click("Stop");
        // Calls pause then resume on the render thread, reaching the current screen through Game.
        onRender(() -> { game.pause(); game.resume(); return null; });
        assertEquals(List.of("cancel vibrate", "cancel vibrate", "cancel vibrate"), vibrator.calls);
    }

    @Test
    void pauseRestartsTheModeOnlyWithBackGroundTicked() throws Exception {
        awaitMainScreen();
        setTicked(GameInfo.Repeat, true);
        setTicked(GameInfo.runInBackground, true);
        click("Zig Zag");
        start();
        vibrator.calls.clear();
        onRender(() -> { game.pause(); return null; });
        // With background ticked, pause cancels and then restarts the running looped Zig Zag
        // pattern.
        assertEquals(List.of("cancel vibrate", "vibrate [100, 300, 100, 300] repeat 0"), vibrator.calls);

        setTicked(GameInfo.runInBackground, false);
        vibrator.calls.clear();
        onRender(() -> { game.pause(); return null; });
        // With background unticked, pause only cancels.
        assertEquals(List.of("cancel vibrate"), vibrator.calls);
    }

    @Test
    void resumeRestartsTheRunningModeWhateverBackGroundSays() throws Exception {
        awaitMainScreen();
        setTicked(GameInfo.Repeat, false);
        setTicked(GameInfo.runInBackground, false);
        click("Smooth");
        start();
        vibrator.calls.clear();
        onRender(() -> { game.resume(); return null; });
        // resume restarts Smooth played once, a 5000 ms buzz, even though background is unticked.
        assertEquals(List.of("cancel vibrate", "vibrate 5000"), vibrator.calls);
    }

    /** Presses Start and returns the vibrator calls it made. */
    static List<String> start() throws Exception {
        vibrator.calls.clear();
        click("Start");
        // Copied because the render thread fills calls, and later starts clear it.
        return new ArrayList<>(vibrator.calls);
    }

    static List<Boolean> modesChecked() throws Exception {
        List<Boolean> checked = new ArrayList<>();
        for (String mode : new String[] {"Smooth", "Zig Zag", "Power", "Slow", "Random"}) {
            checked.add(onRender(() -> button(mode).isChecked()));
        }
        return checked;
    }

    static void setTicked(String checkBox, boolean ticked) throws Exception {
        // Clicks only when the state differs, because a click toggles the box. It then checks that
        // the box ended up as asked.
        if (onRender(() -> button(checkBox).isChecked()) != ticked) click(checkBox);
        assertEquals(ticked, onRender(() -> button(checkBox).isChecked()), checkBox);
    }

    /** Touches the middle of the button with this text, through the screen's input processor. */
    static void click(String text) throws Exception {
        onRender(() -> {
            Stage stage = (Stage) Gdx.input.getInputProcessor();
            TextButton button = button(text);
            // Converts the button's centre from local to stage to screen coordinates, because the
            // stage's touch methods take screen coordinates.
            Vector2 at = stage.stageToScreenCoordinates(button.localToStageCoordinates(
                    new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
            stage.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            // A touch down and up over the button fires its click handling, which toggles the
            // button and notifies its listeners.
            stage.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            return null;
        });
    }

    static TextButton button(String text) {
        // The current stage is the input processor the screen set. A depth-first search returns
        // the first button whose label is exactly this text.
        TextButton found = find(((Stage) Gdx.input.getInputProcessor()).getRoot(), text);
        assertNotNull(found, text);
        return found;
    }

    static TextButton find(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (child instanceof TextButton && ((TextButton) child).getText().toString().equals(text)) return (TextButton) child;
            if (child instanceof Group) {
                TextButton found = find((Group) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void awaitMainScreen() throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!(onRender(game::getScreen) instanceof massageVibratorScreen)) {
            // Fails after 10 s instead of hanging if the splash never hands over.
            assertTrue(System.currentTimeMillis() < deadline, "main screen within 10 s");
            Thread.sleep(50);
        }
        onRender(() -> null); // one more frame, so the stage is laid out
    }

    /** Runs the call on the render thread, as the backend runs the game, and waits for its result. */
    static <T> T onRender(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                // Exceptions, including assertion failures inside the call, go into the future, so
                // get rethrows them on the test thread wrapped in ExecutionException.
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        // Times out after 20 s if the render loop has stopped or is blocked.
        return result.get(20, TimeUnit.SECONDS);
    }
}
