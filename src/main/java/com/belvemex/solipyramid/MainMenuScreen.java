/*
 * Builds the main menu layout once in the constructor, draws it every frame and turns touches into
 * screen changes. The logo and buttons are centred on one horizontal midpoint and stacked top to
 * bottom, and touchDown unprojects the touch into the same GUI camera space before testing the
 * buttons in order. Play, objectives, options and help each open a newly created screen, and
 * update does nothing.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class MainMenuScreen extends GenericScreen {

	private final UiElement mLogo;
	private final UiElement mPlayBtn, mObjectivesBtn, mOptionsBtn, mHelpBtn;
	private final UiElement mLeftCards, mRightCards;
	private ShapeRenderer mShapeRenderer;

	private final boolean mDebugDraw = false;

	public MainMenuScreen(SoliPyramidGame game) {
		super(game);

		// Each centred element gets x = halfCells - width / 2; a width of 6.0 would give x = 12.7
		// - 3.0 = 9.7.
		final float halfCells = 12.7f;

		// The y values run 10.3, 7.8, 5.7, 3.6 and 1.5: a 2.5 gap below the logo, then 2.1 between
		// buttons.
		mLogo = new UiElement(Assets.Logo, halfCells - UiElemDim.LOGO_WIDTH / 2, 10.3f,
				UiElemDim.LOGO_WIDTH, UiElemDim.LOGO_HIGH);
		mPlayBtn = new UiElement(Assets.Play, halfCells - UiElemDim.PLAY_WIDTH / 2, 7.8f,
				UiElemDim.PLAY_WIDTH, UiElemDim.PLAY_HIGH);
		mObjectivesBtn = new UiElement(Assets.Objectives, halfCells - UiElemDim.OBJECTIVES_WIDTH / 2, 5.7f,
				UiElemDim.OBJECTIVES_WIDTH, UiElemDim.OBJECTIVES_HIGH);
		mOptionsBtn = new UiElement(Assets.Options, halfCells - UiElemDim.OPTIONS_WIDTH / 2, 3.6f,
				UiElemDim.OPTIONS_WIDTH, UiElemDim.OPTIONS_HIGH);
		mHelpBtn = new UiElement(Assets.Help, halfCells - UiElemDim.HELP_WIDTH / 2, 1.5f,
				UiElemDim.HELP_WIDTH, UiElemDim.HELP_HIGH);

		mLeftCards = new UiElement(Assets.LeftCards, 0.3f, 0.8f, UiElemDim.LEFTCARDS_WIDTH, UiElemDim.LEFTCARDS_HIGH);
		// The right-hand card art starts 6.0 past the midpoint, at x = 18.7, on the bottom edge.
		mRightCards = new UiElement(Assets.RightCards, 6.0f + halfCells, 0,
				UiElemDim.RIGHTCARDS_WIDTH, UiElemDim.RIGHTCARDS_HIGH);
	}

	@Override
	protected void update(float delta) {
		// Nothing to do
	}

	@Override
	protected void draw(float delta) {
		super.draw(delta);

		mBatcher.begin();
		// Draw order sets the overlap: background, then card art, then the logo and buttons on
		// top.
		mBatcher.draw(Assets.Background, 0, 0, mGame.GameWidth, mGame.GameHeight);

		drawUiElement(mLeftCards);
		drawUiElement(mRightCards);
		drawUiElement(mLogo);
		drawUiElement(mPlayBtn);
		drawUiElement(mObjectivesBtn);
		drawUiElement(mOptionsBtn);
		drawUiElement(mHelpBtn);
		drawFPS();
		mBatcher.end();
	}

	/**
	 * Outlines the logo, objectives, play and help bounds in separate colours to check placement
	 * against hit areas; the options button and card art are not outlined.
	 */
	private void drawDebugBoxes() {
		mShapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		mShapeRenderer.setColor(Color.WHITE);
		mShapeRenderer.rect(mLogo.getBoundsX(), mLogo.getBoundsY(), mLogo.getBoundsW(), mLogo.getBoundsH());

		mShapeRenderer.setColor(Color.CYAN);
		mShapeRenderer.rect(mObjectivesBtn.getBoundsX(), mObjectivesBtn.getBoundsY(), mObjectivesBtn.getBoundsW(),
				mObjectivesBtn.getBoundsH());

		mShapeRenderer.setColor(Color.RED);
		mShapeRenderer.rect(mPlayBtn.getBoundsX(), mPlayBtn.getBoundsY(), mPlayBtn.getBoundsW(), mPlayBtn.getBoundsH());

		mShapeRenderer.setColor(Color.PINK);
		mShapeRenderer.rect(mHelpBtn.getBoundsX(), mHelpBtn.getBoundsY(), mHelpBtn.getBoundsW(), mHelpBtn.getBoundsH());

		mShapeRenderer.end();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		mGuiCam.unproject(mTouchPoint.set(x, y, 0));

		// The first matching button wins; the test is the plain rectangle check, with no extension
		// as in GameScreen.
		if (TouchTester.pointInRectangle(mPlayBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			// Destination screens are created fresh on each tap, while other screens come back
			// through the shared mGame.MainMenuScreen instance.
			mGame.setScreen(new GameScreen(mGame));
		} else if (TouchTester.pointInRectangle(mObjectivesBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(new ObjectivesScreen(mGame));
		} else if (TouchTester.pointInRectangle(mOptionsBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(new OptionsScreen(mGame));
		} else if (TouchTester.pointInRectangle(mHelpBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(new HelpScreen(mGame));
		} else {
			// Touches that miss every button are reported as unhandled.
			return false;
		}

		return true;
	}
}
