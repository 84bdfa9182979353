/*
 * Shows each Option from the game settings as a text row with "yes" and "no" toggles, coloured
 * green where a toggle matches the option's current state. OptionView wraps one option and its
 * text bounds, and each ToggleView points back to its OptionView together with the action it
 * applies. A tap goes from touchDown to onClick to processStateChange to Option.setEnabled, which
 * saves at once. The constructor enlarges the shared font before measuring any bounds, and hide
 * restores its scale and colour.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;
import java.util.List;

public class OptionsScreen extends GenericScreen {
	public enum Action {
		ENABLE,
		DISABLE
	}

	/**
	 * All the views related to options
	 */
	private static final class OptionView extends ScreenObject {
		private final Option mOption;

		public OptionView(Option o, float x, float y) {
			// Width and height come from laying out the text with the font at its current scale,
			// so the hit box matches the text as drawn under this screen's scale.
			this(o, x, y, new GlyphLayout(Assets.Font, o.getText()).width, new GlyphLayout(Assets.Font, o.getText()).height);
		}

		private OptionView(Option o, float x, float y, float width, float height) {
			super(x, y, width, height, true);
			mOption = o;
		}

		public Option getOption() {
			return mOption;
		}

		/**
		 * ENABLE turns the option on; any other action, which can only be DISABLE, turns it off.
		 */
		public void processStateChange(Action action) {
			if (action == Action.ENABLE) {
				mOption.setEnabled(true);
			} else {
				mOption.setEnabled(false);
			}
		}
	}

	/**
	 * Toggle views are the entities that permit the change of the option state.
	 */
	private static final class ToggleView extends ScreenObject {
		private final String mText;
		private final OptionView mParent;
		private final Action mAction;

		public ToggleView(OptionView parent, Action action, String text, float x, float y) {
			this(parent, action, text, x, y, new GlyphLayout(Assets.Font, text).width, new GlyphLayout(Assets.Font, text).height);
		}

		private ToggleView(OptionView parent, Action action, String text, float x, float y,
				float width, float height) {
			super(x, y, width, height, true);
			mText = text;
			mParent = parent;
			mAction = action;
		}

		public void onClick() {
			mParent.processStateChange(mAction);
		}

		public String getText() {
			return mText;
		}

		public OptionView getParent() {
			return mParent;
		}

		public Action getAction() {
			return mAction;
		}
	}

	// Debug stuff
	private final boolean mDebugDraw = false;
	private ShapeRenderer mShapeRenderer;

	/**
	 * Scratch values reused for each toggle in draw.
	 */
	private boolean mToggleEnabled = false;
	private Action mToggleAction = Action.DISABLE;
	private final UiElement mBackBtn;

	private final List<Option> mOptions;
	private final int mOptionsCnt;
	private final List<OptionView> mViews;
	private final List<ToggleView> mToggles;

	public OptionsScreen(SoliPyramidGame game) {
		super(game);

		// The scale must be set before any view is built, because view bounds are measured at
		// whatever scale the font has then.
		if (mGame.GameWidth > 800)
			Assets.Font.getData().setScale(1.5f);
		else
			Assets.Font.getData().setScale(1.2f);

		mBackBtn = new UiElement(Assets.DeckRotate, 0, 0, 1.3f, 1.3f);

		mOptions = game.GameSettings.getAllOptions();
		mOptionsCnt = mOptions.size();

		mViews = new ArrayList<OptionView>(mOptionsCnt);
		mToggles = new ArrayList<ToggleView>();

		// Rows start at y = 12.5 and drop by 3.0; a row's "yes" sits at x = 18.0 and its "no" at x
		// = 22.0, on the option's own y.
		float x = 0.5f, y = 12.5f;
		for (int i = 0; i < mOptionsCnt; i++) {
			final OptionView v = new OptionView(mOptions.get(i), x, y);
			final ToggleView yes = new ToggleView(v, Action.ENABLE, "yes", 18.0f, y);
			final ToggleView no = new ToggleView(v, Action.DISABLE, "no", 22.0f, y);
			mViews.add(v);
			mToggles.add(yes);
			mToggles.add(no);
			y -= 3.0f;
		}
	}

	@Override
	void update(float delta) {
	}

	@Override
	public void hide() {
		super.hide();
		Assets.Font.getData().setScale(1.0f);
		Assets.Font.setColor(Color.WHITE);
	}

	@Override
	protected void draw(float delta) {
		super.draw(delta);

		mBatcher.begin();
		mBatcher.draw(Assets.Background, 0, 0, mGame.GameWidth, mGame.GameHeight);

		// Draw options text
		for (OptionView ov : mViews) {
			drawStringAbsolute(ov.getOption().getText(), ov.getBoundsX(), ov.getBoundsY());
		}

		// Draw toggles
		for (ToggleView t : mToggles) {
			// The colour is reset for every toggle so one toggle's green does not carry over to
			// the next. A toggle turns green when the option is enabled and it is "yes", or
			// disabled and it is "no".
			Assets.Font.setColor(Color.LIGHT_GRAY);
			mToggleEnabled = t.getParent().getOption().isEnabled();
			mToggleAction = t.getAction();
			if ((mToggleEnabled && mToggleAction == Action.ENABLE)
					|| (!mToggleEnabled && mToggleAction == Action.DISABLE))
				Assets.Font.setColor(Color.GREEN);
			drawStringAbsolute(t.getText(), t.getBoundsX(), t.getBoundsY());
		}

		// Draw back button
		Assets.Font.setColor(Color.WHITE);
		// The packed colour tints only the back button; setting the batch back to white keeps
		// later draws in this batch untinted.
		mBatcher.setPackedColor(Color.toFloatBits(255, 186, 2, 255));
		drawUiElement(mBackBtn);
		mBatcher.setColor(Color.WHITE);

		drawFPS();
		mBatcher.end();
	}

	/**
	 * Outlines every option and toggle bounds in red, using the bounds exactly as stored.
	 */
	private void drawDebugBoxes() {
		mShapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		mShapeRenderer.setColor(Color.RED);
		for (OptionView ov : mViews) {
			mShapeRenderer.rect(ov.getBoundsX(), ov.getBoundsY(), ov.getBoundsW(), ov.getBoundsH());
		}
		for (ToggleView t : mToggles) {
			mShapeRenderer.rect(t.getBoundsX(), t.getBoundsY(), t.getBoundsW(), t.getBoundsH());
		}
		mShapeRenderer.end();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		mGuiCam.unproject(mTouchPoint.set(x, y, 0));

		if (TouchTester.pointInRectangle(mBackBtn.getBounds(), mTouchPoint.x, mTouchPoint.y)) {
			mGame.setScreen(mGame.MainMenuScreen);
			return true;
		}

		// Toggle bounds are tested against the touch y raised by the font's cap height, while the
		// back button uses the raw point; a touch at y = 9.0 with a cap height of 0.4 is tested at
		// 9.4.
		final float adjustedTouchPointY = mTouchPoint.y + Assets.Font.getCapHeight();

		// The first toggle whose bounds contain the point handles the tap, and the search stops
		// there.
		for (ToggleView t : mToggles) {
			if (TouchTester.pointInRectangle(t.getBounds(), mTouchPoint.x, adjustedTouchPointY)) {
				t.onClick();
				return true;
			}
		}

		// A touch that misses the back button and every toggle is reported as unhandled.
		return false;
	}

}
