/*
 * Shows four full-screen help pages in turn, one page per touch, loading their assets when the
 * screen is built and freeing them in hide. touchDown only advances the counter; update moves to
 * the main menu once it passes 4.
 */
package com.belvemex.solipyramid;

public class HelpScreen extends GenericScreen {

	private int mPageNum = 1;

	public HelpScreen(SoliPyramidGame game) {
		super(game);
		Assets.loadHelpScreensAssets();
	}

	@Override
	public void hide() {
		super.hide();
		Assets.disposeHelpScreensAssets();
	}

	@Override
	void update(float delta) {
		// After the fourth touch the counter reaches 5, which draw's switch has no case for.
		if (mPageNum > 4)
			mGame.setScreen(mGame.MainMenuScreen);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		mPageNum++;
		return true;
	}

	@Override
	protected void draw(float delta) {
		super.draw(delta);
		mBatcher.begin();
		switch (mPageNum) {
		case 1:
			mBatcher.draw(Assets.HelpScreen1, 0, 0, mGame.GameWidth, mGame.GameHeight);
			break;
		case 2:
			mBatcher.draw(Assets.HelpScreen2, 0, 0, mGame.GameWidth, mGame.GameHeight);
			break;
		case 3:
			mBatcher.draw(Assets.HelpScreen3, 0, 0, mGame.GameWidth, mGame.GameHeight);
			break;
		case 4:
			mBatcher.draw(Assets.HelpScreen4, 0, 0, mGame.GameWidth, mGame.GameHeight);
			break;
		}
		mBatcher.end();
	}

}
