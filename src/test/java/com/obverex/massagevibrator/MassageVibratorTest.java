package com.obverex.massagevibrator;

import com.badlogic.gdx.Gdx;
import com.obverex.massagevibrator.Screens.SplashScreen;
import com.obverex.massagevibrator.Screens.massageVibratorScreen;
import com.obverex.massagevibrator.desktop.DesktopAdHandler;
import com.obverex.massagevibrator.desktop.DesktopLauncher;
import com.obverex.massagevibrator.desktop.DesktopVibrator;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Starts the program as DesktopLauncher does, in a real window (run under Xvfb), and drives it
 * through its screens.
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
        vibrator = onRender(() -> (DesktopVibrator) Gdx.input);
    }

    @AfterAll
    static void close() {
        Gdx.app.exit();
    }

    @Test
    @Order(1)
    void splashHidesAdsThenMainScreenShowsThem() throws Exception {
        assertInstanceOf(SplashScreen.class, onRender(game::getScreen));
        assertFalse(((DesktopAdHandler) game.handler).shown);
        awaitMainScreen();
        assertTrue(((DesktopAdHandler) game.handler).shown);
    }

    static void awaitMainScreen() throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!(onRender(game::getScreen) instanceof massageVibratorScreen)) {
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
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(20, TimeUnit.SECONDS);
    }
}
