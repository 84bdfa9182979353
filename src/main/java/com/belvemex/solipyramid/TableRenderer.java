/*
 * Draws the card table each frame from the state held by a Table: the background, the full deck as
 * a stacked pile with a count, the support deck's top card, the pyramid cards and the discard
 * pile. The constructor keeps the deck and pyramid references the Table returns, so each frame
 * draws whatever those objects hold at that moment. It also fills the static identity-to-sprite
 * map that every face-up card lookup uses. render wraps all drawing in one begin/end pair of the
 * shared SpriteBatch, and each helper resets batch or font colour to white after tinting.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableRenderer {

	private final SoliPyramidGame mGame;
	private final Table mTable;
	private final SpriteBatch mBatcher;
	
	private final Deck mFullDeck;
	private final Deck mDiscardDeck;
	
	private final List<Card> mPyramid;
	
	/**
	 * Holds the support deck's top card only while drawSupportDeckFirstCard runs; that method
	 * clears it to null before returning.
	 */
	private Card mFirstCard;
	
	private final BitmapFont mFont;
	
	//Map that will associate each CardIdentity in the game to the corresponding TextureAtlas sprite
	private static final Map<Card.CardIdentity, TextureAtlas.AtlasRegion> mCardsMap = new HashMap<Card.CardIdentity, TextureAtlas.AtlasRegion>();
	
	/**
	 * The decks and pyramid are read from the table once here, so if Table later hands out
	 * different deck or list objects, this renderer keeps drawing the ones captured now.
	 */
	public TableRenderer(SoliPyramidGame game, Table table, SpriteBatch batcher){
		mGame = game;
		mTable = table;
		mBatcher = batcher;
		
		mFullDeck = mTable.getFullDeck();
		mDiscardDeck = mTable.getDiscardDeck();
		
		mPyramid = mTable.getPyramid();
		mFont = Assets.Font;
		// The map is static and shared by every renderer; each construction puts the same forty
		// entries again, overwriting keys rather than adding duplicates.
		fillCardsMap();
	}

	/**
	 * Every identity that can be drawn face up needs an entry here, because the draw code passes
	 * whatever get returns straight to the batch.
	 */
	private void fillCardsMap(){
		mCardsMap.put(Card.CardIdentity.CLUBS1, Assets.Clubs1);
		mCardsMap.put(Card.CardIdentity.CLUBS2, Assets.Clubs2);
		mCardsMap.put(Card.CardIdentity.CLUBS3, Assets.Clubs3);
		mCardsMap.put(Card.CardIdentity.CLUBS4, Assets.Clubs4);
		mCardsMap.put(Card.CardIdentity.CLUBS5, Assets.Clubs5);
		mCardsMap.put(Card.CardIdentity.CLUBS6, Assets.Clubs6);
		mCardsMap.put(Card.CardIdentity.CLUBS7, Assets.Clubs7);
		mCardsMap.put(Card.CardIdentity.CLUBS8, Assets.Clubs8);
		mCardsMap.put(Card.CardIdentity.CLUBS9, Assets.Clubs9);
		mCardsMap.put(Card.CardIdentity.CLUBS10, Assets.Clubs10);
		
		mCardsMap.put(Card.CardIdentity.COINS1, Assets.Coins1);
		mCardsMap.put(Card.CardIdentity.COINS2, Assets.Coins2);
		mCardsMap.put(Card.CardIdentity.COINS3, Assets.Coins3);
		mCardsMap.put(Card.CardIdentity.COINS4, Assets.Coins4);
		mCardsMap.put(Card.CardIdentity.COINS5, Assets.Coins5);
		mCardsMap.put(Card.CardIdentity.COINS6, Assets.Coins6);
		mCardsMap.put(Card.CardIdentity.COINS7, Assets.Coins7);
		mCardsMap.put(Card.CardIdentity.COINS8, Assets.Coins8);
		mCardsMap.put(Card.CardIdentity.COINS9, Assets.Coins9);
		mCardsMap.put(Card.CardIdentity.COINS10, Assets.Coins10);
		
		mCardsMap.put(Card.CardIdentity.CUPS1, Assets.Cups1);
		mCardsMap.put(Card.CardIdentity.CUPS2, Assets.Cups2);
		mCardsMap.put(Card.CardIdentity.CUPS3, Assets.Cups3);
		mCardsMap.put(Card.CardIdentity.CUPS4, Assets.Cups4);
		mCardsMap.put(Card.CardIdentity.CUPS5, Assets.Cups5);
		mCardsMap.put(Card.CardIdentity.CUPS6, Assets.Cups6);
		mCardsMap.put(Card.CardIdentity.CUPS7, Assets.Cups7);
		mCardsMap.put(Card.CardIdentity.CUPS8, Assets.Cups8);
		mCardsMap.put(Card.CardIdentity.CUPS9, Assets.Cups9);
		mCardsMap.put(Card.CardIdentity.CUPS10, Assets.Cups10);
		
		mCardsMap.put(Card.CardIdentity.SWORDS1, Assets.Swords1);
		mCardsMap.put(Card.CardIdentity.SWORDS2, Assets.Swords2);
		mCardsMap.put(Card.CardIdentity.SWORDS3, Assets.Swords3);
		mCardsMap.put(Card.CardIdentity.SWORDS4, Assets.Swords4);
		mCardsMap.put(Card.CardIdentity.SWORDS5, Assets.Swords5);
		mCardsMap.put(Card.CardIdentity.SWORDS6, Assets.Swords6);
		mCardsMap.put(Card.CardIdentity.SWORDS7, Assets.Swords7);
		mCardsMap.put(Card.CardIdentity.SWORDS8, Assets.Swords8);
		mCardsMap.put(Card.CardIdentity.SWORDS9, Assets.Swords9);
		mCardsMap.put(Card.CardIdentity.SWORDS10, Assets.Swords10);
	}
	
	/**
	 * Order matters because later draws paint over earlier ones: the background goes first and the
	 * discard pile last, so it sits above the pyramid. Every draw must fall between begin and end.
	 */
	public void render(float delta){
		
		mBatcher.begin();
		drawBackground();
		drawFullDeck();
		drawSupportDeckFirstCard();
		drawPyramid();
		drawDiscardDeck();
		mBatcher.end();
	}
	
	private void drawSupportDeckFirstCard(){
		mFirstCard = mTable.peekSupportDeckFirstCard();
		// A null from peek means nothing is drawn for the support deck this frame.
		if(mFirstCard != null){
			if(mFirstCard.isSelected()){
				// SpriteBatch keeps its colour across draws, so the gray tint that marks a
				// selection is set back to white right after, or every later sprite would be
				// dimmed too.
				mBatcher.setColor(Color.GRAY);
				mBatcher.draw(mCardsMap.get(mFirstCard.getIdentity()), mFirstCard.getBoundsX(), mFirstCard.getBoundsY(), 
					mFirstCard.getBoundsW(), mFirstCard.getBoundsH());
				mBatcher.setColor(Color.WHITE);
			} else {
				mBatcher.draw(mCardsMap.get(mFirstCard.getIdentity()), mFirstCard.getBoundsX(), mFirstCard.getBoundsY(), 
						mFirstCard.getBoundsW(), mFirstCard.getBoundsH());
			}
		}
		mFirstCard = null;
	}
	
	private void drawDiscardDeck(){
		// An empty discard pile draws nothing at all, not even a count.
		if(!mDiscardDeck.isEmpty()){
			// The pile is shown as at most four card backs, one per card up to three. Each copy
			// further back shifts right by 6 and down by 1 or 2. For example, size 3 draws at
			// (x+12, y-2), then (x+6, y-1), then (x, y).
			switch(mDiscardDeck.getSize()){
			case 1:
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX(), mDiscardDeck.getBoundsY(), 
					mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				break;
			case 2:
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX() + 6, mDiscardDeck.getBoundsY() - 1, 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX(), mDiscardDeck.getBoundsY(), 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				break;
			case 3:
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX() + 12, mDiscardDeck.getBoundsY() - 2, 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX() + 6, mDiscardDeck.getBoundsY() - 1, 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX(), mDiscardDeck.getBoundsY(), 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				break;
			default:
				// Every size of four or more looks the same, with the rearmost copy at (x+18,
				// y-4).
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX() + 18, mDiscardDeck.getBoundsY() - 4, 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX() + 12, mDiscardDeck.getBoundsY() - 2, 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX() + 6, mDiscardDeck.getBoundsY() - 1, 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				// The copy at the pile's own bounds is drawn last, so it lies on top.
				mBatcher.draw(Assets.CardBack, mDiscardDeck.getBoundsX(), mDiscardDeck.getBoundsY(), 
						mDiscardDeck.getBoundsW(), mDiscardDeck.getBoundsH());
				break;
			}
			
			// The real size is printed in yellow, offset by 5 on both axes from the bounds origin.
			// For example, 17 cards still show four backs, but the label reads 17. The font colour
			// is then reset so other text stays white.
			mFont.setColor(Color.YELLOW);
			mFont.draw(mBatcher, Integer.toString(mDiscardDeck.getSize()), mDiscardDeck.getBoundsX() + 5, mDiscardDeck.getBoundsY() + 5);
			mFont.setColor(Color.WHITE);
		}
	}
	
	/**
	 * Cards are drawn in list order, so a later card covers an earlier one where their bounds
	 * overlap. Face-down cards always show a plain back, even when selected. Only face-up cards
	 * use the map and the gray selection tint.
	 */
	private void drawPyramid(){
		for(Card c : mPyramid){
			if(!c.isFaceUp()){
				mBatcher.draw(Assets.CardBack, c.getBoundsX(), c.getBoundsY(), c.getBoundsW(), c.getBoundsH());
			} else {
				if(c.isSelected()){
					mBatcher.setColor(Color.GRAY);
					mBatcher.draw(mCardsMap.get(c.getIdentity()), c.getBoundsX(), c.getBoundsY(), 
						c.getBoundsW(), c.getBoundsH());
					mBatcher.setColor(Color.WHITE);
				} else {
					mBatcher.draw(mCardsMap.get(c.getIdentity()), c.getBoundsX(), c.getBoundsY(), 
							c.getBoundsW(), c.getBoundsH());
				}
			}
		}
	}
	
	private void drawFullDeck(){
		// When the deck is empty, the rotate image is drawn tinted yellow at its natural size,
		// with no count, in place of a pile.
		if(mFullDeck.isEmpty()){
			mBatcher.setColor(Color.YELLOW);
			mBatcher.draw(Assets.DeckRotate, mFullDeck.getBoundsX(), mFullDeck.getBoundsY());
			mBatcher.setColor(Color.WHITE);
		}
		else {
			// Uses the same stacking offsets and count label as the discard pile.
			switch(mFullDeck.getSize()){
				case 1:
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX(), mFullDeck.getBoundsY(), 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					break;
				case 2:
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX() + 6, mFullDeck.getBoundsY() - 1, 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX(), mFullDeck.getBoundsY(), 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					break;
				case 3:
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX() + 12, mFullDeck.getBoundsY() - 2, 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX() + 6, mFullDeck.getBoundsY() - 1, 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX(), mFullDeck.getBoundsY(), 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					break;
				default:
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX() + 18, mFullDeck.getBoundsY() - 4, 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX() + 12, mFullDeck.getBoundsY() - 2, 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX() + 6, mFullDeck.getBoundsY() - 1, 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					mBatcher.draw(Assets.CardBack, mFullDeck.getBoundsX(), mFullDeck.getBoundsY(), 
						mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
					break;
			}
			
			mFont.setColor(Color.YELLOW);
			mFont.draw(mBatcher, Integer.toString(mFullDeck.getSize()), mFullDeck.getBoundsX() + 5, mFullDeck.getBoundsY() + 5);
			mFont.setColor(Color.WHITE);
		}
	}
	
	private void drawBackground(){
		// Stretches the background from the origin over the game's full width and height.
		mBatcher.draw(Assets.Background, 0, 0, mGame.GameWidth, mGame.GameHeight);
	}
}
