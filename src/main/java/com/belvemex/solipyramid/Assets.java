/*
 * Holds all texture regions and the font as static fields, filled by per-atlas load methods that
 * open a packed atlas from internal files and look up regions by name. Each atlas has a matching
 * dispose method that frees its textures and clears the private atlas reference. The public region
 * fields keep their old values after disposal, so they must not be drawn once their atlas is
 * disposed. Only the objectives and help loaders skip work when their atlas is already loaded; the
 * other loaders build a new atlas on every call.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {

    /**
     * Filled by loadUiAssets, except LeftCards and RightCards, which loadMainMenuAssets sets; each
     * stays null until its loader has run.
     */
    public static TextureAtlas.AtlasRegion Background;
    public static TextureAtlas.AtlasRegion PauseExit;
    public static TextureAtlas.AtlasRegion PauseButton;
    public static TextureAtlas.AtlasRegion DeckRotate;
    public static TextureAtlas.AtlasRegion GamePaused;
    public static TextureAtlas.AtlasRegion Restart;
    public static TextureAtlas.AtlasRegion Overlay;
    public static TextureAtlas.AtlasRegion LeftCards;
    public static TextureAtlas.AtlasRegion RightCards;
    public static TextureAtlas.AtlasRegion YouWin;

    /**
     * Created by loadFont and set back to null by disposeFont.
     */
    public static BitmapFont Font;

    /**
     * Filled by loadCardsAssets from regions named value then suit, for example "7cups" for Cups7.
     */
    public static TextureAtlas.AtlasRegion CardBack;
    public static TextureAtlas.AtlasRegion Clubs1;
    public static TextureAtlas.AtlasRegion Clubs2;
    public static TextureAtlas.AtlasRegion Clubs3;
    public static TextureAtlas.AtlasRegion Clubs4;
    public static TextureAtlas.AtlasRegion Clubs5;
    public static TextureAtlas.AtlasRegion Clubs6;
    public static TextureAtlas.AtlasRegion Clubs7;
    public static TextureAtlas.AtlasRegion Clubs8;
    public static TextureAtlas.AtlasRegion Clubs9;
    public static TextureAtlas.AtlasRegion Clubs10;
    public static TextureAtlas.AtlasRegion Coins1;
    public static TextureAtlas.AtlasRegion Coins2;
    public static TextureAtlas.AtlasRegion Coins3;
    public static TextureAtlas.AtlasRegion Coins4;
    public static TextureAtlas.AtlasRegion Coins5;
    public static TextureAtlas.AtlasRegion Coins6;
    public static TextureAtlas.AtlasRegion Coins7;
    public static TextureAtlas.AtlasRegion Coins8;
    public static TextureAtlas.AtlasRegion Coins9;
    public static TextureAtlas.AtlasRegion Coins10;
    public static TextureAtlas.AtlasRegion Cups1;
    public static TextureAtlas.AtlasRegion Cups2;
    public static TextureAtlas.AtlasRegion Cups3;
    public static TextureAtlas.AtlasRegion Cups4;
    public static TextureAtlas.AtlasRegion Cups5;
    public static TextureAtlas.AtlasRegion Cups6;
    public static TextureAtlas.AtlasRegion Cups7;
    public static TextureAtlas.AtlasRegion Cups8;
    public static TextureAtlas.AtlasRegion Cups9;
    public static TextureAtlas.AtlasRegion Cups10;
    public static TextureAtlas.AtlasRegion Swords1;
    public static TextureAtlas.AtlasRegion Swords2;
    public static TextureAtlas.AtlasRegion Swords3;
    public static TextureAtlas.AtlasRegion Swords4;
    public static TextureAtlas.AtlasRegion Swords5;
    public static TextureAtlas.AtlasRegion Swords6;
    public static TextureAtlas.AtlasRegion Swords7;
    public static TextureAtlas.AtlasRegion Swords8;
    public static TextureAtlas.AtlasRegion Swords9;
    public static TextureAtlas.AtlasRegion Swords10;

    /**
     * Filled by loadMainMenuAssets.
     */
    public static TextureAtlas.AtlasRegion Play;
    public static TextureAtlas.AtlasRegion Objectives;
    public static TextureAtlas.AtlasRegion Options;
    public static TextureAtlas.AtlasRegion Help;
    public static TextureAtlas.AtlasRegion Logo;

    /**
     * Filled by loadObjectivesAssets only when its atlas was not already loaded.
     */
    public static TextureAtlas.AtlasRegion Locked;
    public static TextureAtlas.AtlasRegion Unlocked;
    public static TextureAtlas.AtlasRegion ObjBack;

    /**
     * Filled by loadHelpScreensAssets, with the same guard against reloading.
     */
    public static TextureAtlas.AtlasRegion HelpScreen1;
    public static TextureAtlas.AtlasRegion HelpScreen2;
    public static TextureAtlas.AtlasRegion HelpScreen3;
    public static TextureAtlas.AtlasRegion HelpScreen4;

    /**
     * Owners of the textures behind the regions; a null value means that atlas is not loaded,
     * which the objectives and help loaders check and the dispose methods restore.
     */
    private static TextureAtlas AtlasMainMenu;
    private static TextureAtlas AtlasCards;
    private static TextureAtlas AtlasUi;
    private static TextureAtlas AtlasObjectives;
    private static TextureAtlas AtlasHelpScreens;

    /**
     * findRegion returns null for a name missing from the atlas, so a renamed region surfaces
     * later as a null field rather than here.
     */
    public static void loadMainMenuAssets() {
        AtlasMainMenu = new TextureAtlas(Gdx.files.internal("MainMenuAtlas.pack"));

        Logo = AtlasMainMenu.findRegion("logo");

        Play = AtlasMainMenu.findRegion("play");
        Objectives = AtlasMainMenu.findRegion("objectives");
        Options = AtlasMainMenu.findRegion("options");
        Help = AtlasMainMenu.findRegion("help");

        LeftCards = AtlasMainMenu.findRegion("left");
        RightCards = AtlasMainMenu.findRegion("right");
    }

    /**
     * Not guarded like the objectives loader, so call it once per disposeUiAssets to keep one live
     * atlas.
     */
    public static void loadUiAssets() {
        AtlasUi = new TextureAtlas(Gdx.files.internal("GameUiAtlas.pack"));

        Background = AtlasUi.findRegion("Background");
        PauseButton = AtlasUi.findRegion("PauseButton");
        DeckRotate = AtlasUi.findRegion("DeckRotate");
        GamePaused = AtlasUi.findRegion("GamePaused");
        Restart = AtlasUi.findRegion("Restart");
        PauseExit = AtlasUi.findRegion("PauseExit");

        Overlay = AtlasUi.findRegion("Overlay");

        YouWin = AtlasUi.findRegion("YouWin");
    }

    /**
     * Loads the card back and all 40 faces, four suits of values 1 to 10, matching the cards
     * Deck.fill creates.
     */
    public static void loadCardsAssets() {
        AtlasCards = new TextureAtlas(Gdx.files.internal("CardsAtlas.pack"));

        CardBack = AtlasCards.findRegion("CardBack");

        Clubs1 = AtlasCards.findRegion("1clubs");
        Clubs2 = AtlasCards.findRegion("2clubs");
        Clubs3 = AtlasCards.findRegion("3clubs");
        Clubs4 = AtlasCards.findRegion("4clubs");
        Clubs5 = AtlasCards.findRegion("5clubs");
        Clubs6 = AtlasCards.findRegion("6clubs");
        Clubs7 = AtlasCards.findRegion("7clubs");
        Clubs8 = AtlasCards.findRegion("8clubs");
        Clubs9 = AtlasCards.findRegion("9clubs");
        Clubs10 = AtlasCards.findRegion("10clubs");

        Coins1 = AtlasCards.findRegion("1coins");
        Coins2 = AtlasCards.findRegion("2coins");
        Coins3 = AtlasCards.findRegion("3coins");
        Coins4 = AtlasCards.findRegion("4coins");
        Coins5 = AtlasCards.findRegion("5coins");
        Coins6 = AtlasCards.findRegion("6coins");
        Coins7 = AtlasCards.findRegion("7coins");
        Coins8 = AtlasCards.findRegion("8coins");
        Coins9 = AtlasCards.findRegion("9coins");
        Coins10 = AtlasCards.findRegion("10coins");

        Cups1 = AtlasCards.findRegion("1cups");
        Cups2 = AtlasCards.findRegion("2cups");
        Cups3 = AtlasCards.findRegion("3cups");
        Cups4 = AtlasCards.findRegion("4cups");
        Cups5 = AtlasCards.findRegion("5cups");
        Cups6 = AtlasCards.findRegion("6cups");
        Cups7 = AtlasCards.findRegion("7cups");
        Cups8 = AtlasCards.findRegion("8cups");
        Cups9 = AtlasCards.findRegion("9cups");
        Cups10 = AtlasCards.findRegion("10cups");

        Swords1 = AtlasCards.findRegion("1swords");
        Swords2 = AtlasCards.findRegion("2swords");
        Swords3 = AtlasCards.findRegion("3swords");
        Swords4 = AtlasCards.findRegion("4swords");
        Swords5 = AtlasCards.findRegion("5swords");
        Swords6 = AtlasCards.findRegion("6swords");
        Swords7 = AtlasCards.findRegion("7swords");
        Swords8 = AtlasCards.findRegion("8swords");
        Swords9 = AtlasCards.findRegion("9swords");
        Swords10 = AtlasCards.findRegion("10swords");
    }

    /**
     * The false argument leaves glyphs unflipped, matching a y-up coordinate system.
     */
    public static void loadFont() {
        Font = new BitmapFont(Gdx.files.internal("Font.fnt"),
                Gdx.files.internal("Font.png"), false);
        // Linear filtering on both minification and magnification smooths the glyphs when the font
        // is drawn scaled.
        Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
    }

    /**
     * Remember to call disposeObjectivesAssets() to free resources.
     */
    public static void loadObjectivesAssets() {
        // Makes repeated calls harmless: the atlas is loaded once until disposeObjectivesAssets
        // sets the field back to null.
        if (AtlasObjectives == null) {
            AtlasObjectives = new TextureAtlas(
                    Gdx.files.internal("ObjectivesAtlas.pack"));

            Unlocked = AtlasObjectives.findRegion("Unlocked");
            Locked = AtlasObjectives.findRegion("Locked");
            ObjBack = AtlasObjectives.findRegion("ObjectivesBackground");
        }

    }

    /**
     * Remember to call disposeHelpScreensAssets() to free resources.
     */
    public static void loadHelpScreensAssets() {
        // Same guard as the objectives loader; after disposeHelpScreensAssets the next call loads
        // the atlas again.
        if (AtlasHelpScreens == null) {
            AtlasHelpScreens = new TextureAtlas(
                    Gdx.files.internal("HelpScreensAtlas.pack"));
            HelpScreen1 = AtlasHelpScreens.findRegion("HelpScreen1");
            HelpScreen2 = AtlasHelpScreens.findRegion("HelpScreen2");
            HelpScreen3 = AtlasHelpScreens.findRegion("HelpScreen3");
            HelpScreen4 = AtlasHelpScreens.findRegion("HelpScreen4");
        }
    }

    /**
     * Requires loadMainMenuAssets to have run first, because a null atlas throws
     * NullPointerException on dispose.
     */
    public static void disposeMainMenuAssets() {
        AtlasMainMenu.dispose();
        AtlasMainMenu = null;
    }
    
    public static void disposeUiAssets() {
        AtlasUi.dispose();
        AtlasUi = null;
    }

    /**
     * Same precondition as the other dispose methods: loadCardsAssets must have run since the last
     * dispose.
     */
    public static void disposeCardsAssets() {
        AtlasCards.dispose();
        AtlasCards = null;
    }

    /**
     * Requires loadFont first; the field is cleared so the next loadFont starts fresh.
     */
    public static void disposeFont() {
        Font.dispose();
        Font = null;
    }

    /**
     * Unlike its loader, it has no null check, so a second call without a reload throws.
     */
    public static void disposeObjectivesAssets() {
        AtlasObjectives.dispose();
        AtlasObjectives = null;
    }

    /**
     * Dispose help screens assets.
     */
    public static void disposeHelpScreensAssets() {
        // Requires a prior loadHelpScreensAssets; clearing the field lets the loader run again.
        AtlasHelpScreens.dispose();
        AtlasHelpScreens = null;
    }
    
    /**
     * Frees only the cards, UI and main-menu atlases, leaving the font, objectives and help
     * atlases alone, and does not null the fields, so all three loaders must have run and their
     * regions are unusable afterwards.
     */
    public static void disposeAll() {
    	AtlasCards.dispose();
        AtlasUi.dispose();
        AtlasMainMenu.dispose();
    }

}
