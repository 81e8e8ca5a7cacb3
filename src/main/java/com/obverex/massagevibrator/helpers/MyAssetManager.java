/*
 * Wraps one AssetManager that loads fonts through FreeType. The constructor registers the loaders
 * and loadAssets only queues files, so the caller must then call finishLoading, or keep calling
 * update, on manager before getting any asset.
 */
package com.obverex.massagevibrator.helpers;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Queues every texture, font and skin that the screens get from the manager. Fonts are rendered
 * from their .ttf and .otf files by FreeType, at sizes for the 480 by 800 world.
 */
public class MyAssetManager {

    public AssetManager manager = new AssetManager();

    public MyAssetManager() {
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        // FreetypeFontLoader asks the manager for a FreeTypeFontGenerator of the font file, so
        // this loader must be registered or font loads fail.
        manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        // These loaders are keyed by suffix: only files ending in .ttf or .otf load as BitmapFont
        // through FreeType, and other BitmapFont files keep the default loader.
        manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
        manager.setLoader(BitmapFont.class, ".otf", new FreetypeFontLoader(resolver));
    }

    public void loadAssets() {
        manager.load("splash/splash.jpg", Texture.class);
        manager.load("backgrounds/red_background.jpg", Texture.class);
        manager.load("splash/shadeui/uiskin.json", Skin.class);
        loadFont("splash/fonts/AlexBrush-Regular.ttf", 64);
        loadFont("menu/GreatVibes-Regular.otf", 64);
    }

    private void loadFont(String fileName, int size) {
        FreetypeFontLoader.FreeTypeFontLoaderParameter parameter = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        // The asset is named by its font file, so a screen gets it later by the same path, such as
        // menu/GreatVibes-Regular.otf.
        parameter.fontFileName = fileName;
        parameter.fontParameters.size = size;
        manager.load(fileName, BitmapFont.class, parameter);
    }
}
