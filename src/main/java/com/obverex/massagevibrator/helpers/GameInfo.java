/*
 * Holds the game's shared settings as static final fields: screen sizes, loading and menu layout
 * paddings and offsets, interface text, a banner unit ID, and vibration pattern arrays with their
 * display labels and upper-case names. These fields are read directly as GameInfo members, since
 * the class defines no instance state or methods.
 */
package com.obverex.massagevibrator.helpers;

import com.badlogic.gdx.graphics.Color;

public class GameInfo {

    public static final String str = "SampleStudio";

    //***** Loading Screen Info *****//
    public static final String loadingLabelText = "Loading . . .";
    public static final int labelLoadingTopPadding = 200;
    public static final float progressBarXOffset = 100f;

    //***** Main Menu Info *****//
    public static final float Desktop_GAME_WIDTH = 480;
    public static final float Desktop_GAME_HEIGHT = 800;

    public static final float GAME_WIDTH = 480;
    public static final float GAME_HEIGHT = 800;

    public static final float splashScreen_Milliseconds = 3000f;

    public static final Color SplashScreenUnderLineColor = Color.WHITE;

    public static final float labelTopPadding = 200f;
    public static  final String adMobBannerID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String Repeat = "Repeat";
    public static final String runInBackground = "BackGround";

    public static final String ApplicationName = "SmartPhone Vibrations";
    /**
     * The embedded newline splits the heading into two lines, and the second line starts with a
     * space.
     */
    public static final String MenuHeading = "SmartPhone \n Vibrations";
    public static final String WindowTitle = "   Select Options & Start";
    public static final String appVersion = "Ver 0.4";

    public static final int rootTableInvisibleLabelPadBottom = 150;
    public static final int MassageWindow_Offset_X = 100;
    public static final int MassageWindow_Offset_Y = 80;

    public static final float Rectangle_Width = 5;

    public static final float LineAdjustmentOffsetX = 1;
    public static final float LineOffsetX = 25;

    // Vibration Information
    public static final long[] Pattern_1 = {10, 5000, 10, 5000};

    /**
     * These display labels pair by number with the Name_ constants below.
     */
    public static final String Pattern1 = "Smooth";
    public static final String Pattern2 = "Zig Zag";
    public static final String Pattern3 = "Power";
    public static final String Pattern4 = "Slow";
    public static final String Pattern5 = "Random";

    /**
     * Each name is its label in upper case with spaces turned into underscores, so "Zig Zag"
     * becomes ZIG_ZAG.
     */
    public static final String Name_Pattern1 = "SMOOTH" ;
    public static final String Name_Pattern2 = "ZIG_ZAG" ;
    public static final String Name_Pattern3 = "POWER" ;
    public static final String Name_Pattern4 = "SLOW" ;
    public static final String Name_Pattern5 = "RANDOM" ;

    /**
     * Four entries that sum to 800.
     */
    public static final long [] Pattern_2 = {100 , 300 , 100 ,300};
    /**
     * Eleven entries of 70 followed by one of 1000, twelve entries in all, summing to 1,770.
     */
    public static final long [] Pattern_3 = {70 , 70 , 70 ,70 ,  70 , 70 , 70 ,70,  70 , 70 , 70 ,1000};
    /**
     * Four entries that sum to 120.
     */
    public static final long [] Pattern_4 = {30 , 30 , 30 ,30};
}
