/*
 * Runs one pyramid game as a three-state machine (running, paused, ended). update hands the
 * pending touch point to the table only while running, mirrors the table's score into a cached
 * display string, and when the table reports game over switches to ended and stores a new best.
 * draw renders the table first and then, in a single batch, the layer for the current state.
 * touchDown moves the touch into GUI camera space and drives the state changes: pause, then
 * restart, exit or resume, and a return to the menu after the end.
 */
package com.belvemex.solipyramid;

public class GameScreen extends GenericScreen {
	private enum GameState {
		RUNNING,
		PAUSED,
		ENDED
	}

	// Fields
	private Table mTable;
	/**
	 * Only RUNNING lets update reach the table; pause(), touchDown, update and generateNewGame are
	 * the only writers.
	 */
	private GameState mGameState;

	/**
	 * mLastScore lets the score string be rebuilt only when the table's score changes; mBestScore
	 * is a snapshot taken once per new game.
	 */
	private int mLastScore, mBestScore; // records
	private String mScoreString, mBestScoreString;
	/**
	 * Set when the final score beats the snapshot best; drawGameOver then moves the score string's
	 * x from 175 to 270.
	 */
	private boolean mIsNewBest;

	// UI bounds
	private final UiElement mPauseButton = new UiElement(Assets.PauseButton, 23.5f, 11.0f,
			UiElemDim.PAUSEBTN_WIDTH, UiElemDim.PAUSEBTN_HEIGHT);
	private final UiElement mGamePaused = new UiElement(Assets.GamePaused, 5.0f, 8.0f,
			UiElemDim.GAMEPAUSED_WIDTH, UiElemDim.GAMEPAUSED_HEIGHT);
	private final UiElement mRestartGame = new UiElement(Assets.Restart, 5.0f, 3.0f,
			UiElemDim.RESTART_WIDTH, UiElemDim.RESTART_HEIGHT);
	private final UiElement mExitGame = new UiElement(Assets.PauseExit, 18.0f, 3.0f,
			UiElemDim.EXITBTN_WIDTH, UiElemDim.EXITBTN_HEIGHT);
	private final UiElement mYouWin = new UiElement(Assets.YouWin, 6.0f, 8.0f,
			UiElemDim.YOUWIN_WIDTH, UiElemDim.YOUWIN_HEIGHT);

	private TableRenderer mTableRenderer;

	private final Table.TableListener mTableListener = new Table.TableListener() {
		@Override
		public void selectCard(Card card) {
		}

		@Override
		public void flipDeckCard() {
		}
	};

	public GameScreen(SoliPyramidGame game) {
		super(game);
		// Building the game here means the table, renderer, strings and state all exist before the
		// first draw or update.
		generateNewGame();
	}

	private void generateNewGame() {
		// The renderer is bound to this exact table, so both must be replaced together on restart.
		mTable = new Table(mTableListener, mGame);
		mTableRenderer = new TableRenderer(mGame, mTable, mBatcher);
		mLastScore = 0;
		mScoreString = "Score: 0";
		mBestScore = HighscoresManager.getBest();
		mBestScoreString = "Best: " + mBestScore;
		mGameState = GameState.RUNNING;
	}



	@Override
	protected void draw(float delta) {
		// The table is rendered outside the batch; the state layer is drawn afterwards inside one
		// begin/end pair, so it sits on top.
		super.draw(delta);

		mTableRenderer.render(delta);

		mBatcher.begin();
		switch (mGameState) {
		case RUNNING:
			drawGameRunning(delta);
			break;
		case PAUSED:
			drawGamePaused(delta);
			break;
		case ENDED:
			drawGameOver(delta);
			break;
		}
		mBatcher.end();
	}



	private void drawGameRunning(float delta) {
		drawString(mBestScoreString, mGame.GameWidth - 10, 10.0f);
		drawString(mScoreString, 175.0f, 10.0f);
		drawUiElement(mPauseButton);
		drawFPS();
	}

	private void drawGamePaused(float delta) {
		// The overlay spans the whole GameWidth by GameHeight area, over the already rendered
		// table.
		mBatcher.draw(Assets.Overlay, 0, 0, mGame.GameWidth, mGame.GameHeight);

		drawUiElement(mGamePaused);
		drawUiElement(mRestartGame);
		drawUiElement(mExitGame);
	}

	private void drawGameOver(float delta) {
		drawUiElement(mYouWin);
		drawString(mScoreString, mIsNewBest ? 270 : 175, 10.0f);
	}





	@Override
	protected void update(float delta) {
		// Table updates
		if (isRunning()) {
			// The same touch point persists between frames, so clearing it when the table returns
			// true stops one tap being handled twice.
			if (mTable.update(delta, mTouchPoint))
				mTouchPoint.set(0, 0, 0); // was consumed

			if (mTable.getScore() != mLastScore) {
				mLastScore = mTable.getScore();
				mScoreString = "Score: " + mLastScore;
			}

			// Once ENDED, update no longer touches the table and any touch in touchDown leads to
			// the main menu.
			if (mTable.isGameOver()) {
				mGameState = GameState.ENDED;
				// A tie is not a new best: with a best of 120, a score of 120 writes nothing,
				// while 121 is stored and shown as "NEW BEST: 121".
				if (mLastScore > mBestScore) {
					HighscoresManager.setBest(mLastScore);
					mScoreString = "NEW BEST: " + mLastScore;
					mIsNewBest = true;
				}
			}
		}
	}



	@Override
	public void pause() {
		super.pause();
		// Only a running game becomes paused; an ended game stays ended.
		if (isRunning())
			mGameState = GameState.PAUSED;
	}

	public boolean isRunning() {
		return mGameState == GameState.RUNNING;
	}

	private boolean isPaused() {
		return mGameState == GameState.PAUSED;
	}

	public boolean isEnded() {
		return mGameState == GameState.ENDED;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// unproject rewrites mTouchPoint in place; update reads this shared point on a later
		// frame.
		mGuiCam.unproject(mTouchPoint.set(x, y, 0));

		if (isEnded()) {
			mGame.setScreen(mGame.MainMenuScreen);
		} else if (isRunning() && TouchTester.pointInRectangleExtended(mPauseButton.getBounds(), mTouchPoint, 10.0f)) {
			mGameState = GameState.PAUSED;
		} else if (isPaused()) {
			if (TouchTester.pointInRectangleExtended(mRestartGame.getBounds(), mTouchPoint, 10.0f)) {
				// The old table is disposed before the new one is built, and the touch is cleared
				// so the restart tap never reaches the new table.
				mTable.dispose();
				mTouchPoint.set(0, 0, 0);
				generateNewGame();
			} else if (TouchTester.pointInRectangleExtended(mExitGame.getBounds(), mTouchPoint, 10.0f)) {
				mGame.setScreen(mGame.MainMenuScreen);
			} else {
				// A touch anywhere else while paused resumes the game; it is cleared so it never
				// reaches the table.
				mTouchPoint.set(0, 0, 0);
				mGameState = GameState.RUNNING;
			}
		} else {
			// A running touch outside the pause button returns false yet leaves mTouchPoint set,
			// so update still passes it to the table.
			return false;
		}
		return true;
	}

}
