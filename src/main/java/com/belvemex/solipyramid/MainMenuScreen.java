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

		// halfCells is the horizontal centre in UI units. Each x is halfCells minus half the
		// width. For example, Play is 12.7 - 2.23 = 10.47, and its width of 4.46 centres it on
		// 12.7.
		final float halfCells = 12.7f;

		mLogo = new UiElement(Assets.Logo, halfCells - 11.42f, 10.3f, 22.84f, 4.5f);
		mPlayBtn = new UiElement(Assets.Play, halfCells - 2.23f, 7.8f, 4.46f, 2.0f);
		mObjectivesBtn = new UiElement(Assets.Objectives, halfCells - 5.045f, 5.7f, 10.09f, 2.0f);
		mOptionsBtn = new UiElement(Assets.Options, halfCells - 3.625f, 3.6f, 7.25f, 2.0f);
		mHelpBtn = new UiElement(Assets.Help, halfCells - 2.155f, 1.5f, 4.31f, 2.0f);

		mLeftCards = new UiElement(Assets.LeftCards, 0.3f, 0.8f, 5.9f, 12.06f);
		// The right card art starts at 6.0 + 12.7 = 18.7.
		mRightCards = new UiElement(Assets.RightCards, 6.0f + halfCells, 0, 6.15f, 11.46f);
	}

	@Override
	protected void update(float delta) {
		// Nothing to do
	}

	@Override
	protected void draw(float delta) {
		super.draw(delta);

		mBatcher.begin();
		// The background is drawn first and the card art before the logo and buttons, so those sit
		// on top.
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
	 * Outlines the bounds of the logo and the Play, Objectives and Help buttons.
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

		// Bounds are tested exactly, without the extended margin used on the game screen. Each
		// button opens a new screen instance; only going back uses the shared MainMenuScreen.
		if (TouchTester.pointInRectangle(mPlayBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(new GameScreen(mGame));
		} else if (TouchTester.pointInRectangle(mObjectivesBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(new ObjectivesScreen(mGame));
		} else if (TouchTester.pointInRectangle(mOptionsBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(new OptionsScreen(mGame));
		} else if (TouchTester.pointInRectangle(mHelpBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(new HelpScreen(mGame));
		} else {
			// No button was hit.
			return false;
		}

		return true;
	}
}
