/*
 * Builds a pattern picker inside a fixed window, drawn over a background image and heading on a
 * stage that takes the app's input. The window holds five radio buttons in a ButtonGroup, a repeat
 * box, a background box, and Start and Stop buttons. Start reads the checked button's name and
 * calls Gdx.input.vibrate with a GameInfo pattern, a single 5000 ms buzz or a freshly randomized
 * array; Stop cancels it. isRunning, set by those two buttons, links the UI to the app lifecycle.
 * pause() cancels and restarts the same choice only when the background box is checked, and
 * resume() cancels and restarts it whenever the screen is running.
 */
package com.obverex.massagevibrator.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.obverex.massagevibrator.MassageVibrator;
import com.obverex.massagevibrator.helpers.GameInfo;

import java.util.Random;

public class massageVibratorScreen implements Screen{

    public MassageVibrator game;

    /**
     * True from a Start press until Stop; pause() and resume() read it to decide whether to
     * restart vibration.
     */
    private boolean isRunning;
    // create all sprites ad fonts here

    private float Screen_Width;
    private float Screen_Height;

    private float pixelsToScreen_Width_Ratio;
    private float pixelsToScreen_Height_Ratio;

    private OrthographicCamera cam;
    private Viewport viewport;

    private Stage stage;

    private Texture backGroundImage;

    private BitmapFont font;
    private Skin skin;

    private GlyphLayout headingLayout;
    /**
     * Measured heading width, which render uses to center the heading horizontally.
     */
    float w ;
    float h ;

    private Window mywindow;
    private Label label;
    private Label versionLabel;
    /**
     * ButtonGroup's default limit is one checked button, so the first pattern added starts
     * selected and getChecked() has a button to return.
     */
    private ButtonGroup buttonGroup;
    /**
     * Reused for each of the five radio buttons while they are built; afterward it holds the last
     * one.
     */
    private TextButton radioButton;
    private TextButton startButton;
    private TextButton stopButton;
    /**
     * When checked, the chosen pattern repeats from index 0. When unchecked, it plays once, and
     * pattern 1 becomes a single 5000 ms buzz instead.
     */
    private CheckBox loopCheckBox;
    /**
     * Only pause() reads this box; when it is checked, vibration is restarted as the app goes to
     * the background.
     */
    private CheckBox runBGCheckBox;


    public massageVibratorScreen(MassageVibrator gameobj) {

        game = gameobj;

        game.handler.showAds(true);

        isRunning = false;

        Screen_Width = GameInfo.GAME_WIDTH;
        Screen_Height = GameInfo.GAME_HEIGHT;

        pixelsToScreen_Width_Ratio = Gdx.graphics.getWidth()/Screen_Width;
        pixelsToScreen_Height_Ratio = Gdx.graphics.getHeight()/Screen_Height;


        cam = new OrthographicCamera();
        // Viewport.apply resets the camera to the full world size, so the halved size set here is
        // replaced.
        cam.setToOrtho(false,Screen_Width/2,Screen_Height/2);
        cam.position.set(Screen_Width/2,Screen_Height/2,0);

        viewport = new StretchViewport(Screen_Width,Screen_Height,cam);
        viewport.apply();

        // The stage shares the game's batch and this viewport, and becomes the input processor so
        // its buttons receive touches.
        stage = new Stage(viewport,game.getBatch());
        Gdx.input.setInputProcessor(stage);


        backGroundImage = game.myassetManager.manager.get("backgrounds/red_background.jpg");

        font = game.myassetManager.manager.get("menu/GreatVibes-Regular.otf",BitmapFont.class);
        skin = game.myassetManager.manager.get("splash/shadeui/uiskin.json");

        headingLayout = new GlyphLayout();
        headingLayout.setText(font,GameInfo.MenuHeading);

        w = headingLayout.width;
        h = headingLayout.height;


        mywindow = new Window(GameInfo.WindowTitle, skin);
        // The root table fills the stage and stacks rows from the top. The version label sits at
        // the right, then an empty label whose bottom padding pushes the window down, then the
        // window.
        Table rootTable = new Table();
        rootTable.setFillParent(true);
        stage.addActor(rootTable);
        rootTable.top();


        label = new Label("",skin);
        versionLabel =new Label(GameInfo.appVersion,skin,"vpbLabel") ;
        rootTable.add(versionLabel).top().right();
        rootTable.row();
        rootTable.add(label).padBottom(GameInfo.rootTableInvisibleLabelPadBottom);

        rootTable.row();

        rootTable.row();
        rootTable.row();
        rootTable.add(mywindow);

        // The window cannot be dragged. It is as wide as the world and 80 units shorter, with its
        // contents gathered at its bottom.
        mywindow.setPosition(cam.viewportWidth/2-GameInfo.MassageWindow_Offset_X,cam.viewportHeight/2+GameInfo.MassageWindow_Offset_Y);
        mywindow.setMovable(false);
        mywindow.setWidth(Screen_Width);
        mywindow.setHeight(Screen_Height-80);
        mywindow.bottom();

        buttonGroup = new ButtonGroup<TextButton>();

        // Each radio button spans both columns at 300 units wide and gets its own row. Transform
        // is enabled so scale applies, and a scale of 1 leaves the size unchanged.
        radioButton = new TextButton(GameInfo.Pattern1,skin,"radio");
        // These names are the keys that the Start listener, pause() and resume() compare against.
        radioButton.setName(GameInfo.Name_Pattern1);
        buttonGroup.add(radioButton);
        mywindow.add(radioButton).colspan(2).width(300f);
        radioButton.setTransform(true);
        radioButton.setScale(1.f);
        mywindow.row();

        radioButton = new TextButton(GameInfo.Pattern2,skin,"radio");
        radioButton.setName(GameInfo.Name_Pattern2);
        buttonGroup.add(radioButton);
        mywindow.add(radioButton).colspan(2).width(300f);
        radioButton.setTransform(true);
        radioButton.setScale(1.f);
        mywindow.row();

        radioButton = new TextButton(GameInfo.Pattern3,skin,"radio");
        radioButton.setName(GameInfo.Name_Pattern3);
        buttonGroup.add(radioButton);
        mywindow.add(radioButton).colspan(2).width(300f);
        radioButton.setTransform(true);
        radioButton.setScale(1.f);
        mywindow.row();


        radioButton = new TextButton(GameInfo.Pattern4,skin,"radio");
        radioButton.setName(GameInfo.Name_Pattern4);
        buttonGroup.add(radioButton);
        mywindow.add(radioButton).colspan(2).width(300f);
        radioButton.setTransform(true);
        radioButton.setScale(1.f);
        mywindow.row();

        radioButton = new TextButton(GameInfo.Pattern5,skin,"radio");
        radioButton.setName(GameInfo.Name_Pattern5);
        buttonGroup.add(radioButton);
        mywindow.add(radioButton).colspan(2).width(300f);
        radioButton.setTransform(true);
        radioButton.setScale(1.f);
        mywindow.row();


        // Start and Stop use the skin's round style; their listeners are attached after the layout
        // below.
        startButton = new TextButton("Start",skin,"round");

        stopButton = new TextButton("Stop",skin,"round");

        loopCheckBox = new CheckBox(GameInfo.Repeat,skin,"default");
        // Repeat starts checked, so pressing Start without touching it loops the pattern.
        loopCheckBox.setChecked(true);
        loopCheckBox.setTransform(true);
        // Cell 1 of a CheckBox holds its label. Expanding it lets the label take the spare width
        // of the 300-unit cell.
        loopCheckBox.getCells().get(1).expandX();

        runBGCheckBox = new CheckBox(GameInfo.runInBackground,skin,"default");
        // Off by default, so vibration stops when the app is paused unless the user checks this
        // box.
        runBGCheckBox.setChecked(false);
        runBGCheckBox.setTransform(true);
        runBGCheckBox.getCells().get(1).expandX();


        mywindow.add(loopCheckBox).colspan(2).padBottom(0f).width(300f).padTop(20f);

        mywindow.row();
        mywindow.add(runBGCheckBox).padTop(5).colspan(2).padBottom(10f).width(300f);
        mywindow.row();

        mywindow.add(startButton).width(200f).height(60f).colspan(2).padBottom(5f).padTop(20f);
        mywindow.row();
        mywindow.add(stopButton).width(200f).height(60f).colspan(2).padBottom(10f);


        startButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // This is the name set on each radio button at build time, compared ignoring case
                // against the same GameInfo names.
                String checkedButton = buttonGroup.getChecked().getName();

                // Set before the branches, so pause() and resume() treat the screen as running
                // from this press until Stop.
                isRunning = true;

                if(checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern1)){
                    // With Repeat on, pattern 1 loops GameInfo.Pattern_1 from index 0. With Repeat
                    // off, it plays a single 5000 ms vibration instead of the pattern.
                    if(loopCheckBox.isChecked())
                        Gdx.input.vibrate(GameInfo.Pattern_1,0);
                    else
                        Gdx.input.vibrate(5000);

                }else if(checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern2)){
                    // Patterns 2 to 4 use the same array either way. Repeat index 0 loops from the
                    // start, and -1 plays the array once.
                    if(loopCheckBox.isChecked()) {
                        Gdx.input.vibrate(GameInfo.Pattern_2, 0);
                    }
                    else
                        Gdx.input.vibrate(GameInfo.Pattern_2,-1);

                }else if(checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern3)){
                    if(loopCheckBox.isChecked()) {
                        Gdx.input.vibrate(GameInfo.Pattern_3, 0);
                    }
                    else
                        Gdx.input.vibrate(GameInfo.Pattern_3,-1);
                }else if(checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern4)){
                    if(loopCheckBox.isChecked()) {
                        Gdx.input.vibrate(GameInfo.Pattern_4, 0);
                    }
                    else
                        Gdx.input.vibrate(GameInfo.Pattern_4,-1);
                }else if(checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern5)){
                    // Pattern 5 builds a new random sequence on every press.
                    Random ran = new Random();

                    if(loopCheckBox.isChecked()){
                        long[] array = new long[10000];                          //  This pattern is used for vibration length. One second is 1000.
                        for(int i=0;i<10000;i++){                                // random pause (1-500 ms) and vibration (10-1009 ms) lengths, filled four at a time
                            // The body writes four entries and the loop adds one more step, so i
                            // moves by 4 each pass. 2500 groups fill all 10000 entries, and
                            // because 10000 is a multiple of 4 the last write stays in range.
                            int x = ran.nextInt(1000)+10;
                            int y = ran.nextInt(500)+1 ;

                            // Each group is pause y, vibrate x, pause y, vibrate x. For example, x
                            // = 300 and y = 50 give 50, 300, 50, 300: two equal 300 ms buzzes,
                            // each after a 50 ms wait.
                            array[i] = y;
                            i = i+1;
                            array[i] = x;
                            i=i+1;
                            array[i] = y;
                            i=i+1;
                            array[i] = x;

                        }
                        // With repeat index 0, the 10000-entry sequence starts again from its
                        // first value after it ends.
                        Gdx.input.vibrate(array,0);

                    }else{
                        // Two groups fill these 8 entries, so one press lasts between 44 ms (all
                        // minimums, 2×(2×1+2×10)) and 6036 ms (all maximums, 2×(2×500+2×1009)).
                        long[] array = new long[8];                          //  This pattern is used for vibration length. One second is 1000.
                        for(int i=0;i<8;i++){                                // random pause (1-500 ms) and vibration (10-1009 ms) lengths, filled four at a time
                            int x = ran.nextInt(1000)+10;
                            int y = ran.nextInt(500)+1 ;

                            array[i] = y;
                            i = i+1;
                            array[i] = x;
                            i=i+1;
                            array[i] = y;
                            i=i+1;
                            array[i] = x;

                        }
                        Gdx.input.vibrate(array,-1);
                    }
                }


            }
        });



        // Stop clears isRunning so a later pause or resume does not restart vibration, and cancels
        // any pattern in progress.
        stopButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                isRunning = false;
                Gdx.input.cancelVibrate();

            }
        });

    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        cam.update();
        game.getBatch().setProjectionMatrix(cam.combined);

        game.getBatch().begin();
        game.getBatch().draw(backGroundImage,0,0,Screen_Width,Screen_Height);
        // x centers the heading using its measured width w, and y at the world height puts the top
        // of the text at the top edge.
        font.draw(game.getBatch(),GameInfo.MenuHeading,Screen_Width/2- w/2,Screen_Height);

        game.getBatch().end();

        // The stage step is capped at 1/30 s, so after a long frame its actions advance by at most
        // about 33 ms.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();


    }


    @Override
    public void resize(int width, int height) {
        // The stage was built on this same viewport, so both calls resize it. The first call also
        // centers the camera, and the position is then set back to the world center.
        stage.getViewport().update(width,height, true);
        viewport.update(width,height);
        cam.position.set(Screen_Width/2,Screen_Height/2,0);

    }

    @Override
    public void pause() {

        // Every pause stops vibration first. It is started again below only when the screen is
        // running and the background box is checked.
        Gdx.input.cancelVibrate(); //Cancels haptic feedback started with vibrate(long, boolean), or vibrate(long[], int)

        if(isRunning==true && runBGCheckBox.isChecked()==true) {

            // The restart repeats the Start listener's choice using the current widgets, so
            // changes made since Start, such as to Repeat, take effect here.
            String checkedButton = buttonGroup.getChecked().getName();

            if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern1)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_1, 0);
                else
                    Gdx.input.vibrate(5000);

            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern2)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_2, 0);
                else
                    Gdx.input.vibrate(GameInfo.Pattern_2, -1);

            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern3)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_3, 0);
                else
                    Gdx.input.vibrate(GameInfo.Pattern_3, -1);
            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern4)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_4, 0);
                else
                    Gdx.input.vibrate(GameInfo.Pattern_4, -1);
            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern5)) {
                // Pattern 5 gets a fresh random array here, not the sequence that played before
                // pause.
                Random ran = new Random();

                if (loopCheckBox.isChecked()) {
                    long[] array = new long[10000];                          //  This pattern is used for vibration length. One second is 1000.
                    for (int i = 0; i < 10000; i++) {                                // random pause (1-500 ms) and vibration (10-1009 ms) lengths, filled four at a time
                        int x = ran.nextInt(1000) + 10;
                        int y = ran.nextInt(500) + 1;

                        array[i] = y;
                        i = i + 1;
                        array[i] = x;
                        i = i + 1;
                        array[i] = y;
                        i = i + 1;
                        array[i] = x;

                    }
                    Gdx.input.vibrate(array, 0);

                } else {
                    long[] array = new long[8];                          //  This pattern is used for vibration length. One second is 1000.
                    for (int i = 0; i < 8; i++) {                                // random pause (1-500 ms) and vibration (10-1009 ms) lengths, filled four at a time
                        int x = ran.nextInt(1000) + 10;
                        int y = ran.nextInt(500) + 1;

                        array[i] = y;
                        i = i + 1;
                        array[i] = x;
                        i = i + 1;
                        array[i] = y;
                        i = i + 1;
                        array[i] = x;

                    }
                    Gdx.input.vibrate(array, -1);
                }

            }

        }



    }

    @Override
    public void resume() {

        // Cancelling first drops whatever pause() started before the pattern is started again.
        Gdx.input.cancelVibrate();

        // Unlike pause(), this ignores the background box, so a running screen restarts its
        // pattern on every resume.
        if(isRunning==true) {

            String checkedButton = buttonGroup.getChecked().getName();

            if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern1)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_1, 0);
                else
                    Gdx.input.vibrate(5000);

            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern2)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_2, 0);
                else
                    Gdx.input.vibrate(GameInfo.Pattern_2, -1);

            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern3)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_3, 0);
                else
                    Gdx.input.vibrate(GameInfo.Pattern_3, -1);
            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern4)) {
                if (loopCheckBox.isChecked())
                    Gdx.input.vibrate(GameInfo.Pattern_4, 0);
                else
                    Gdx.input.vibrate(GameInfo.Pattern_4, -1);
            } else if (checkedButton.equalsIgnoreCase(GameInfo.Name_Pattern5)) {
                // As in pause(), pattern 5 gets a fresh random array.
                Random ran = new Random();

                if (loopCheckBox.isChecked()) {
                    long[] array = new long[10000];                          //  This pattern is used for vibration length. One second is 1000.
                    for (int i = 0; i < 10000; i++) {                                // random pause (1-500 ms) and vibration (10-1009 ms) lengths, filled four at a time
                        int x = ran.nextInt(1000) + 10;
                        int y = ran.nextInt(500) + 1;

                        array[i] = y;
                        i = i + 1;
                        array[i] = x;
                        i = i + 1;
                        array[i] = y;
                        i = i + 1;
                        array[i] = x;

                    }
                    Gdx.input.vibrate(array, 0);

                } else {
                    long[] array = new long[8];                          //  This pattern is used for vibration length. One second is 1000.
                    for (int i = 0; i < 8; i++) {                                // random pause (1-500 ms) and vibration (10-1009 ms) lengths, filled four at a time
                        int x = ran.nextInt(1000) + 10;
                        int y = ran.nextInt(500) + 1;

                        array[i] = y;
                        i = i + 1;
                        array[i] = x;
                        i = i + 1;
                        array[i] = y;
                        i = i + 1;
                        array[i] = x;

                    }
                    Gdx.input.vibrate(array, -1);
                }

            }

        }

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }



}
