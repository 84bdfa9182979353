/*
 * Sets up the game's settings, assets, objectives and cell size, then opens the main menu. On exit
 * it saves objectives before it releases the assets and the current screen.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.belvemex.solipyramid.objectives.ObjectivesManager;

public class SoliPyramidGame extends Game {

    public static float CELL_SIZE_X = 32f;
    public static float CELL_SIZE_Y = 32f;

    public int GameWidth = 800;
    public int GameHeight = 480;

    public Screen MainMenuScreen;
    public ActionResolver actionResolver;
    public Settings GameSettings;

    public SoliPyramidGame(ActionResolver res)
    {
        actionResolver = res;
    }

    @Override
    public void create()
    {

        //Load game settings
        GameSettings = new Settings();

        // This option must be added before any Table is built, because Table fetches it with
        // getOption and calls isEnabled on the result.
        Option deckPosition = new Option("DeckToRight", "Deck to the right?");
        deckPosition.load();
        GameSettings.add(deckPosition);

        //Load assets
        Assets.loadMainMenuAssets();
        Assets.loadUiAssets();
        Assets.loadFont();
        Assets.loadCardsAssets();

        ObjectivesManager.loadObjectives();

        GameWidth = Gdx.graphics.getWidth();
        GameHeight = Gdx.graphics.getHeight();

        // ScreenObjects turn cells into pixels with these values when they are built, so this runs
        // before the first screen is created. An 800 by 480 screen gives 800/25 = 32 by 480/15 =
        // 32.
        CELL_SIZE_X = GameWidth / Table.TABLE_WIDTH;
        CELL_SIZE_Y = GameHeight / Table.TABLE_HEIGHT;

        MainMenuScreen = new MainMenuScreen(this);
        setScreen(MainMenuScreen);
    }

    @Override
    public void dispose() {
        ObjectivesManager.saveObjectives();
        super.dispose();

        Assets.disposeAll();

        getScreen().dispose();
    }
}
