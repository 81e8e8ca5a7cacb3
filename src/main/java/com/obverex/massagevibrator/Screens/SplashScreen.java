/*
 * Shows a background image and reveals a seven-letter word one letter at a time, centered in a
 * stretched world of GameInfo size. Once the word is complete, it draws an underline beneath it
 * that grows by a step each frame until it spans the word. The constructor turns ads off through
 * game.handler, fetches the image and font from the game's asset manager and measures the full
 * word. render runs the reveal timer and the underline. After GameInfo.splashScreen_Milliseconds
 * have passed since construction, it switches to massageVibratorScreen and unloads the image.
 */
package com.obverex.massagevibrator.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.obverex.massagevibrator.MassageVibrator;
import com.obverex.massagevibrator.helpers.GameInfo;

public class SplashScreen implements Screen{

    public MassageVibrator game;

    // create all sprites ad fonts here
    private Texture splashBGImage;

    private float Screen_Width;
    private float Screen_Height;

    /**
     * Device pixels per world unit on each axis. For example, 1080 pixels over a 540-unit width
     * gives 2. Only the underline coordinates use these.
     */
    private float pixelsToScreen_Width_Ratio;
    private float pixelsToScreen_Height_Ratio;

    private OrthographicCamera cam;
    private Viewport viewport;

    private BitmapFont font;
    private String str;
    private GlyphLayout glyphLayout;

    private float w ;
    private float h ;

    /**
     * Right end x of the underline, before offsets, in world units. It starts at the word's left
     * edge, so the first drawn line spans only GameInfo.LineAdjustmentOffsetX.
     */
    private float underlineEndX;


    private float ctimeperchar = 0;
    /**
     * Seconds per revealed letter. The 7 letters need at least 0.7 s, and more, since time left
     * over past each step is dropped.
     */
    private static final float TIMEPERCHAR = 0.1f;
    private int numchars=0;

    /**
     * Set as the object is constructed, so the splash time counts from construction rather than
     * from show().
     */
    long startTime = TimeUtils.millis();



    public SplashScreen(MassageVibrator gameobj) {

        game = gameobj;

        game.handler.showAds(false);
        splashBGImage = game.myassetManager.manager.get("splash/splash.jpg");


        Screen_Width = GameInfo.GAME_WIDTH;
        Screen_Height = GameInfo.GAME_HEIGHT;

        pixelsToScreen_Width_Ratio = Gdx.graphics.getWidth()/Screen_Width;
        pixelsToScreen_Height_Ratio = Gdx.graphics.getHeight()/Screen_Height;


        cam = new OrthographicCamera();
        // Viewport.apply below resets the camera's viewport size to the full world size, so the
        // halved size set here does not last. underlineEndX is computed after apply and so uses
        // the full width.
        cam.setToOrtho(false,Screen_Width/2,Screen_Height/2);
        cam.position.set(Screen_Width/2,Screen_Height/2,0);

        viewport = new StretchViewport(Screen_Width,Screen_Height,cam);
        viewport.apply();


        font = game.myassetManager.manager.get("splash/fonts/AlexBrush-Regular.ttf",BitmapFont.class);

        str = "ObveRex";
        glyphLayout = new GlyphLayout();
        glyphLayout.setText(font,str);

        w = glyphLayout.width;
        h = glyphLayout.height;

        underlineEndX = cam.viewportWidth/2 - w/2;

    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        cam.update();
        game.getBatch().setProjectionMatrix(cam.combined);


        // The next screen is set before this one unloads its image. The early return keeps the
        // rest of render from drawing the unloaded texture.
        if(TimeUtils.timeSinceMillis(startTime) > GameInfo.splashScreen_Milliseconds){
            game.setScreen(new massageVibratorScreen(game));
            dispose();
            Gdx.app.log("LOG", "massageByVibrations : 3 seconds over ... set final Screen");
            return;
        }


        game.getBatch().begin();
        game.getBatch().draw(splashBGImage,0,0,cam.viewportWidth,cam.viewportHeight);

        // Reset to the full word every frame because the previous frame cut it down to a prefix.
        str = "ObveRex";

        if(numchars<str.length()){
            ctimeperchar += delta;
            // At most one letter is added per frame. With delta 0.03, four frames reach 0.12, one
            // letter is added and the extra 0.02 is dropped.
            if(ctimeperchar >= TIMEPERCHAR){
                ctimeperchar = 0;
                numchars ++;
            }
        }

        // numchars never exceeds the 7 letters, so the substring stays in range. At 0 it is empty.
        str = str.substring(0,numchars);

        font.draw(game.getBatch(),str,cam.viewportWidth/2 - w/2,cam.viewportHeight/2 + h/2);


        game.getBatch().end();

        //above line of code needs to run before this draw line code below
        if(str.equalsIgnoreCase("ObveRex")){
            // The start and end x are offset from the word's left edge, and y sits half the word
            // height below its bottom. Both are converted from world units to pixels by the
            // ratios, while the line width is passed unscaled.
            game.getShapeRenderer().begin(ShapeRenderer.ShapeType.Filled);
            game.getShapeRenderer().setColor(GameInfo.SplashScreenUnderLineColor);
            game.getShapeRenderer().rectLine((cam.viewportWidth/2 - w/2 + GameInfo.LineOffsetX  )*pixelsToScreen_Width_Ratio,(cam.viewportHeight/2 - h)  *pixelsToScreen_Height_Ratio,(underlineEndX + GameInfo.LineOffsetX  + GameInfo.LineAdjustmentOffsetX)*pixelsToScreen_Width_Ratio,(cam.viewportHeight/2 - h)  *pixelsToScreen_Height_Ratio,GameInfo.Rectangle_Width);
            game.getShapeRenderer().end();

            update();
        }


    }

    /**
     * Adds 10 units per frame until the line's drawn end reaches the word's right edge. With w = 200,
     * 140 grows to 320 in 18 frames.
     */
    public void update(){
        if(underlineEndX + GameInfo.LineOffsetX + GameInfo.LineAdjustmentOffsetX < cam.viewportWidth/2 + w/2){
            underlineEndX  = underlineEndX + 10;
        }

    }


    @Override
    public void resize(int width, int height) {
        viewport.update(width,height);
        cam.position.set(Screen_Width/2,Screen_Height/2,0);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        game.myassetManager.manager.unload("splash/splash.jpg");
    }
}
