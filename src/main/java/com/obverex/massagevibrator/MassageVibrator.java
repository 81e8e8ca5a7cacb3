/*
 * Builds the batch, shape renderer and asset manager in create, before any screen exists, so
 * screens made through setScreen can read them from the getters and public fields. Each frame
 * render clears to opaque black before the current screen draws. dispose releases the screen
 * first, then the objects it may have used.
 */
package com.obverex.massagevibrator;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.ScreenUtils;
import com.obverex.massagevibrator.Screens.SplashScreen;
import com.obverex.massagevibrator.helpers.AdHandler;
import com.obverex.massagevibrator.helpers.MyAssetManager;

/**
 * The game: holds the shared batch, shape renderer and assets, loads every asset up front and then
 * opens the splash screen.
 */
public class MassageVibrator extends Game {

    public AdHandler handler;
    public MyAssetManager myassetManager;

    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;

    public MassageVibrator(AdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();

        myassetManager = new MyAssetManager();
        myassetManager.loadAssets();
        // Blocks until every queued asset is loaded, so any screen can get them from the manager
        // without checking load progress.
        myassetManager.manager.finishLoading();

        setScreen(new SplashScreen(this));
    }

    @Override
    public void render() {
        ScreenUtils.clear(0, 0, 0, 1);
        super.render();
    }

    public SpriteBatch getBatch() {
        return batch;
    }

    public ShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        myassetManager.manager.dispose();
    }
}
