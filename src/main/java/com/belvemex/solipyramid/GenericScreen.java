/*
 * Base for screens drawn in fixed game units. render runs the subclass's update with the frame
 * time and then draw, so each frame shows state already advanced by that frame's input. show makes
 * the screen the input processor, so its touch callbacks fire only while it is shown.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * Base of every screen: a pixel camera with its origin at the bottom left, a batch, the last touch
 * point, and helpers to draw elements and text. Each frame runs update, then draw.
 */
public abstract class GenericScreen extends InputAdapter implements Screen {

	protected final SoliPyramidGame mGame;
	protected final OrthographicCamera mGuiCam;
	protected final SpriteBatch mBatcher;
	protected final Vector3 mTouchPoint;

	public GenericScreen(SoliPyramidGame game) {
		mGame = game;
		mGuiCam = new OrthographicCamera();
		// Sized to the game's width and height, not the window's. resize does nothing, so these
		// units hold at any window size.
		mGuiCam.setToOrtho(false, mGame.GameWidth, mGame.GameHeight);
		mBatcher = new SpriteBatch();
		mTouchPoint = new Vector3();
	}

	abstract void update(float delta);

	protected void draw(float delta) {
		// Anything drawn before this clear would be wiped, so it comes first in a frame.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mGuiCam.update();
		mBatcher.setProjectionMatrix(mGuiCam.combined);
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	/**
	 * Makes this screen receive the touches.
	 */
	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void dispose() {
		mBatcher.dispose();
	}

	protected void drawUiElement(UiElement e) {
		mBatcher.draw(e.getRegion(), e.getBoundsX(), e.getBoundsY(), e.getBoundsW(), e.getBoundsH());
	}

	/**
	 * Right-aligned text: it ends at x, and its top is y pixels below the top edge.
	 */
	protected void drawString(String text, float x, float y) {
		// Example: with GameHeight 480, a text 60 px wide, x 780 and y 20, the text starts at 720
		// with its top at 460.
		drawStringAbsolute(text, x - new GlyphLayout(Assets.Font, text).width, mGame.GameHeight - y);
	}

	/**
	 * Text starting at x with its top at y.
	 */
	protected void drawStringAbsolute(String text, float x, float y) {
		Assets.Font.draw(mBatcher, text, x, y);
	}

	/**
	 * Like drawStringAbsolute; each '\n' starts a new line below.
	 */
	protected void drawMultilineStringAbsolute(String text, float x, float y) {
		drawStringAbsolute(text, x, y);
	}

	protected void drawFPS() {
		// A y of one line height puts the text's top that far above the bottom, which places it in
		// the bottom-left corner.
		drawStringAbsolute("FPS: " + Gdx.graphics.getFramesPerSecond(), 0, Assets.Font.getLineHeight());
	}
}
