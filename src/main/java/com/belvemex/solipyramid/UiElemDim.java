/*
 * Holds fixed width and height pairs for the game's UI images, one pair per element, grouped by
 * name prefix. All of them are public static final floats, read directly by other code.
 */
package com.belvemex.solipyramid;

//Fixed ui elements dimensions to be used in game
public class UiElemDim {
	/**
	 * Nothing in this class scales or converts these values. Any mapping to screen size depends on
	 * how each caller uses them.
	 */
	public static final float PAUSEBTN_WIDTH =  1.3f;
	public static final float PAUSEBTN_HEIGHT =  1.3f;
	
	public static final float EXITBTN_WIDTH =  2.88f;
	public static final float EXITBTN_HEIGHT =  1.26f;
	
	public static final float RESTART_WIDTH =  5.15f;
	public static final float RESTART_HEIGHT =  1.26f;
	
	public static final float GAMEPAUSED_WIDTH =  16.01f;
	public static final float GAMEPAUSED_HEIGHT =  3.92f;
	
	public static final float YOUWIN_WIDTH =  12.69f;
	public static final float YOUWIN_HEIGHT =  3.86f;
	
	public static final float LOGO_WIDTH =  22.84f;
	public static final float LOGO_HIGH =  4.5f;
	
	public static final float PLAY_WIDTH =  4.46f;
	public static final float PLAY_HIGH =  2.0f;
	
	public static final float OPTIONS_WIDTH =  7.25f;
	public static final float OPTIONS_HIGH =  2.0f;
	
	public static final float HIGHSCORES_WIDTH =  10.06f;
	public static final float HIGHSCORES_HIGH =  2.0f;
	
	public static final float OBJECTIVES_WIDTH =  10.09f;
	public static final float OBJECTIVES_HIGH =  2.0f;
	
	public static final float HELP_WIDTH =  4.31f;
	public static final float HELP_HIGH =  2.0f;
	
	public static final float LEFTCARDS_WIDTH =  5.9f;
	public static final float LEFTCARDS_HIGH =  12.06f;
	
	public static final float RIGHTCARDS_WIDTH =  6.15f;
	public static final float RIGHTCARDS_HIGH =  11.46f;
}
