/*
 * Drives whole screens through the game object. Each test starts from Headless's cleared state and
 * creates the game. It then sends touches given in table cells, renders frames, and reads results
 * from the current screen, the objectives and the saved files. Anonymous screen subclasses record
 * the texts and icons they draw, so tests can see what a frame held.
 */
package com.belvemex.solipyramid;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belvemex.solipyramid.objectives.ObjectivesManager;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game as the engine runs it: create(), then touches at the elements' places and frames.
 */
public class ScreensTest {

	private SoliPyramidGame mGame;
	/**
	 * Filled by the overriding screens with every string they draw; it is never cleared within a
	 * test.
	 */
	private final List<String> mTexts = new ArrayList<String>();

	@Before
	public void setUp() {
		Headless.start();
		mGame = new SoliPyramidGame(new Headless.Resolver());
		mGame.create();
	}

	/** Touches at a point given in table cells; screen y runs down from the top. */
	private static boolean tap(GenericScreen s, float cellX, float cellY) {
		// Uses 32 pixels per cell, the game's CELL_SIZE_X. For example, (12.7, 8.8) becomes x 406
		// and y 480 - 281.6 = 198.4, rounded to 198.
		return s.touchDown(Math.round(cellX * 32), Math.round(480 - cellY * 32), 0, 0);
	}

	@Test
	public void startsOnTheMainMenu() {
		assertTrue(mGame.getScreen() instanceof MainMenuScreen);
		assertFalse(mGame.GameSettings.isEnabled("DeckToRight"));
		assertNotNull(mGame.GameSettings.getOption("DeckToRight"));
		assertEquals(10, ObjectivesManager.mObjectives.size());
		assertEquals(32f, SoliPyramidGame.CELL_SIZE_X, 0);
		mGame.render();
	}

	@Test
	public void eachMenuButtonOpensItsScreen() {
		GenericScreen menu = (GenericScreen) mGame.MainMenuScreen;
		// Cell (1, 14), near the top-left corner, hits no button.
		assertFalse(tap(menu, 1, 14));
		assertSame(menu, mGame.getScreen());

		float[] buttonRows = { 8.8f, 6.7f, 4.6f, 2.5f };
		Class<?>[] screens = { GameScreen.class, ObjectivesScreen.class, OptionsScreen.class, HelpScreen.class };
		for (int i = 0; i < 4; i++) {
			assertTrue(tap(menu, 12.7f, buttonRows[i]));
			assertSame(screens[i], mGame.getScreen().getClass());
			mGame.render();
			// tap calls the menu's touchDown directly, so resetting the current screen lets the
			// next getScreen check see only the next tap's effect.
			mGame.setScreen(menu);
		}
	}

	private GameScreen showGameScreen() {
		GameScreen screen = new GameScreen(mGame) {
			@Override
			protected void drawString(String text, float x, float y) {
				mTexts.add(text);
				super.drawString(text, x, y);
			}
		};
		mGame.setScreen(screen);
		return screen;
	}

	private static Table tableOf(GameScreen screen) throws Exception {
		Field table = GameScreen.class.getDeclaredField("mTable");
		table.setAccessible(true);
		return (Table) table.get(screen);
	}

	@Test
	public void pausesRestartsAndExitsTheGame() throws Exception {
		GameScreen screen = showGameScreen();
		screen.render(0);
		assertTrue(mTexts.contains("Score: 0"));
		assertTrue(mTexts.contains("Best: 0"));

		// (24.1, 11.6) pauses the game. While paused, (23, 1) resumes, (7.5, 3.6) deals a new
		// table and (19.4, 3.6) leaves for the menu.
		assertTrue(tap(screen, 24.1f, 11.6f));
		assertFalse(screen.isRunning());
		screen.render(0);
		assertTrue(tap(screen, 23, 1));
		assertTrue(screen.isRunning());
		// The touch that resumes the game over the deck draws no card from it.
		tap(screen, 24.1f, 11.6f);
		assertTrue(tap(screen, 2, 7.5f));
		screen.render(0);
		assertNull(tableOf(screen).peekSupportDeckFirstCard());

		tap(screen, 24.1f, 11.6f);
		ObjectivesManager.PyramidKingsObjective3.update();
		assertTrue(tap(screen, 7.5f, 3.6f));
		assertTrue(screen.isRunning());
		// A new table restarts the objectives of one game.
		assertEquals(0, ObjectivesManager.PyramidKingsObjective3.getDoneTotal());

		mGame.pause();
		assertFalse(screen.isRunning());
		assertTrue(tap(screen, 19.4f, 3.6f));
		assertSame(mGame.MainMenuScreen, mGame.getScreen());
	}

	@Test
	public void anEndedGameKeepsANewBestAndGoesBackOnATouch() throws Exception {
		GameScreen screen = showGameScreen();
		// Draws and touches the support deck until a ten is discarded from it.
		for (int i = 1; ObjectivesManager.DeckKingsObjective3.getDoneTotal() == 0; i++) {
			// Each pass draws with (2, 7.5) and touches the support deck's top card at (4.3, 8.3).
			// The 12-card deck runs out after 12 draws, so every 13th pass deals a new table
			// before a recycle could cost a point, and the ten scores the full 10 checked below.
			if (i % 13 == 0) {
				tap(screen, 24.1f, 11.6f);
				tap(screen, 7.5f, 3.6f);
			}
			tap(screen, 2, 7.5f);
			screen.render(0);
			tap(screen, 4.3f, 8.3f);
			screen.render(0);
		}
		// Emptying the pyramid ends the game on the next frame.
		tableOf(screen).getPyramid().clear();

		screen.render(0);
		assertTrue(screen.isEnded());
		assertEquals(10, HighscoresManager.getBest());
		assertTrue(mTexts.contains("NEW BEST: 10"));
		assertTrue(tap(screen, 12, 7));
		assertSame(mGame.MainMenuScreen, mGame.getScreen());
	}

	@Test
	public void objectivesScreenShowsTheUnlockedIcon() {
		ObjectivesManager.NocturnePlayObjective1.update();
		final List<TextureRegion> icons = new ArrayList<TextureRegion>();
		ObjectivesScreen screen = new ObjectivesScreen(mGame) {
			@Override
			protected void drawUiElement(UiElement e) {
				icons.add(e.getRegion());
				super.drawUiElement(e);
			}

			@Override
			protected void drawStringAbsolute(String text, float x, float y) {
				mTexts.add(text);
				super.drawStringAbsolute(text, x, y);
			}
		};
		mGame.setScreen(screen);
		screen.render(0);
		// Ten drawUiElement calls, one icon per objective. Only NocturnePlayObjective1 is
		// unlocked, and its icon is drawn sixth.
		assertEquals(10, icons.size());
		assertSame(Assets.Locked, icons.get(0));
		assertSame(Assets.Unlocked, icons.get(5));
		assertTrue(mTexts.contains("5 to go."));

		assertTrue(tap(screen, 12, 7));
		assertSame(mGame.MainMenuScreen, mGame.getScreen());
	}

	@Test
	public void optionsScreenSavesEachTouchAtOnce() {
		tap((GenericScreen) mGame.MainMenuScreen, 12.7f, 4.6f);
		GenericScreen screen = (GenericScreen) mGame.getScreen();
		screen.render(0);
		// Just below the top of the "yes" and "no" texts on the option's row.
		float row = 12.5f - Assets.Font.getCapHeight() / 2 / 32;

		// The row subtracts half the cap height, converted from pixels to cells by dividing by 32.
		// With a 20 px cap height, the row is 12.5 - 0.3125 = 12.1875 cells.
		assertTrue(tap(screen, 18.1f, row));
		assertTrue(mGame.GameSettings.isEnabled("DeckToRight"));
		Option saved = new Option("DeckToRight", "Deck to the right?");
		// A fresh Option that reads from storage proves each touch was saved at once.
		saved.load();
		assertTrue(saved.isEnabled());

		assertTrue(tap(screen, 22.1f, row));
		saved.load();
		assertFalse(saved.isEnabled());
		// A touch away from the buttons changes nothing and returns false.
		assertFalse(tap(screen, 12, 7));

		assertTrue(tap(screen, 0.6f, 0.6f));
		assertSame(mGame.MainMenuScreen, mGame.getScreen());
	}

	@Test
	public void helpShowsFourPagesThenTheMenu() {
		tap((GenericScreen) mGame.MainMenuScreen, 12.7f, 2.5f);
		GenericScreen help = (GenericScreen) mGame.getScreen();
		// Each tap turns a page. After the fourth tap, the switch to the menu happens on the next
		// render, not in the touch.
		for (int page = 1; page <= 4; page++) {
			help.render(0);
			assertSame(help, mGame.getScreen());
			assertTrue(tap(help, 12, 7));
		}
		help.render(0);
		assertSame(mGame.MainMenuScreen, mGame.getScreen());
	}

	@Test
	public void disposeSavesTheObjectives() {
		mGame.dispose();
		// Disposing the game writes objectives.txt with one piece per objective.
		assertEquals(10, Gdx.files.local("objectives.txt").readString().split("%").length);
	}
}
