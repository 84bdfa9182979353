/*
 * Lists each objective from ObjectivesManager as an icon next to its description, returning to the
 * main menu on any touch. The constructor lays out one icon per objective, all starting with
 * locked art; draw swaps in unlocked art once an objective reports it is unlocked. show picks a
 * font scale from the game width, and hide restores the shared font's scale and colour and frees
 * this screen's assets.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.belvemex.solipyramid.objectives.Objective;
import com.belvemex.solipyramid.objectives.ObjectivesManager;

import java.util.ArrayList;
import java.util.List;

public class ObjectivesScreen extends GenericScreen {
	private final int mObjectivesCount;
	private final List<UiElement> mIcons;
	private final String mRetMsg = "Touch to return to main menu";
	private UiElement mEl;
	private Objective mObjective;
	private float mStringPosX, mStringPosY;

	public ObjectivesScreen(SoliPyramidGame game) {
		super(game);
		Assets.loadObjectivesAssets();
		mObjectivesCount = ObjectivesManager.mObjectives.size();
		mIcons = new ArrayList<UiElement>(mObjectivesCount);

		// Icon i = 0 sits at y = 12.5 and i = 4 at y = 0.5; at i = 5 a second column starts at x =
		// 13.0, y = 12.5, and later icons keep stepping down by 3.0.
		float x = 0.5f, y = 12.5f;
		for (int i = 0; i < mObjectivesCount; i++) {
			if (i == 5) {
				x = 13.0f;
				y = 12.5f;
			}
			mIcons.add(new UiElement(Assets.Locked, x, y, 2.0f, 2.0f));
			y -= 3.0f;
		}
	}

	@Override
	public void show() {
		super.show();
		// A width of 720 falls in neither outer branch and gets scale 0.6; above 800 gives 0.9,
		// and 480 or less gives 0.37.
		if (mGame.GameWidth > 800)
			Assets.Font.getData().setScale(0.9f);
		else if (mGame.GameWidth <= 480)
			Assets.Font.getData().setScale(0.37f);
		else
			Assets.Font.getData().setScale(0.6f);
	}

	@Override
	public void hide() {
		super.hide();
		// Assets.Font is shared by every screen, so its scale and colour are put back before the
		// next screen uses it.
		Assets.Font.getData().setScale(1.0f);
		Assets.Font.setColor(Color.WHITE);
		Assets.disposeObjectivesAssets();
	}

	@Override
	void update(float delta) {
	}

	@Override
	protected void draw(float delta) {
		super.draw(delta);

		mBatcher.begin();
		mBatcher.draw(Assets.ObjBack, 0, 0, mGame.GameWidth, mGame.GameHeight);

		// Writes the packed colour into the font's own colour object, so every description and
		// to-go line uses it until hide resets it.
		Color.abgr8888ToColor(Assets.Font.getColor(), Color.toFloatBits(255, 186, 2, 255));
		for (int i = 0; i < mObjectivesCount; i++) {
			mObjective = ObjectivesManager.mObjectives.get(i);
			mEl = mIcons.get(i);

			if (mObjective.isUnlocked()) {
				// The region is only ever switched to unlocked here, so an icon stays unlocked
				// once it has been.
				mEl.setRegion(Assets.Unlocked);
			}
			// Text starts 0.3 to the right of the icon, with its top level with the icon's top
			// edge.
			mStringPosX = mEl.getBoundsX() + mEl.getBoundsW() + 0.3f;
			mStringPosY = mEl.getBoundsY() + mEl.getBoundsH();

			drawUiElement(mEl);
			drawMultilineStringAbsolute(mObjective.getDesc(), mStringPosX,
					mStringPosY);

			// Only normal-type objectives get a progress line, placed one font line height below
			// the description.
			if (mObjective.isTypeNormal())
				drawStringAbsolute(mObjective.getToGoString(), mStringPosX,
						mStringPosY - Assets.Font.getLineHeight());
		}
		Assets.Font.setColor(Color.LIGHT_GRAY);
		// The return hint's x is its own measured width plus 5, and its y is one line height below
		// the game height plus 10.
		drawString(mRetMsg, new GlyphLayout(Assets.Font, mRetMsg).width + 5,
				mGame.GameHeight - Assets.Font.getLineHeight() + 10.0f);
		drawFPS();
		mBatcher.end();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		mGame.setScreen(mGame.MainMenuScreen);
		return true;
	}

}
