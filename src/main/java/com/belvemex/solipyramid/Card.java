/*
 * Models one card as a screen object with a fixed size, a suit, a value from 1 to 10, a unique
 * identity, a face state and a selection flag. Pyramid links are plain ints set after
 * construction, which default to 0 until their setters are called. setNewPosition remembers the
 * previous position before moving, while the inherited setPosition moves without recording.
 * Whether a card is selectable or draggable depends on global Settings flags as well as on its
 * face state.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.math.Vector2;

/**
 * Represents a solitaire pyramid card
 */
public class Card extends ScreenObject {

    /**
     * Same dimensions as Deck, so a card fits exactly over the deck's bounds.
     */
    public static final float CARD_WIDTH = 2f;
    public static final float CARD_HEIGHT = 3f;

    public enum CardSuit {
        CLUBS, COINS, CUPS, SWORDS
    }

    /**
     * Identifies a unique instance of a card.
     */
    public enum CardIdentity {
        /**
         * Forty constants, ten per suit in CardSuit order, each naming one value of one suit.
         */
        CLUBS1, CLUBS2, CLUBS3, CLUBS4, CLUBS5, CLUBS6, CLUBS7, CLUBS8, CLUBS9, CLUBS10,
        COINS1, COINS2, COINS3, COINS4, COINS5, COINS6, COINS7, COINS8, COINS9, COINS10,
        CUPS1, CUPS2, CUPS3, CUPS4, CUPS5, CUPS6, CUPS7, CUPS8, CUPS9, CUPS10,
        SWORDS1, SWORDS2, SWORDS3, SWORDS4, SWORDS5, SWORDS6, SWORDS7, SWORDS8, SWORDS9, SWORDS10
    }

    public enum CardState {
        FACE_UP, FACE_DOWN
    }

    /**
     * Identifies the id of the card.
     */
    private int mId;
    /**
     * The left card id.
     */
    private int mLeftId;
    /**
     * The right card id.
     */
    private int mRightId;

    private CardState mState;
    private final CardSuit mSuit;
    private final CardIdentity mIdentity;
    /**
     * Represents the card value, from 1 (ace) to 10.
     */
    private final int mValue;
    /**
     * Position before the most recent setNewPosition; it starts as a copy of the construction
     * position, not a shared reference.
     */
    private final Vector2 mOldPosition;

    private boolean mSelected;

    /**
     * Cards made with this constructor start face down, which is how Deck.fill creates all 40.
     */
    public Card(float x, float y, int value, CardSuit suit, CardIdentity identity) {
        this(x, y, value, suit, CardState.FACE_DOWN, identity);
    }

    public Card(float x, float y, int value, CardSuit suit, CardState state, CardIdentity identity) {
        super(x, y, CARD_WIDTH, CARD_HEIGHT);
        mState = state;
        mSuit = suit;
        mValue = value;

        mIdentity = identity;

        // A new vector is taken so later moves of the card do not change the recorded old
        // position.
        mOldPosition = new Vector2(getPositionX(), getPositionY());

    }

    public CardState getState() {
        return mState;
    }

    public void setState(CardState state) {
        mState = state;
    }

    public CardSuit getSuit() {
        return mSuit;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Checks if this card is *currently* face up.
     * 
     * @return true if it is face up, false otherwise.
     */
    public boolean isFaceUp() {
        return mState == CardState.FACE_UP;
    }

    /**
     * Checks if this card is selectable.
     */
    public boolean isSelectable() {
        // Both must hold: a face-up card is still not selectable while Settings.SelectionEnabled
        // is false, and a face-down card never is.
        return Settings.SelectionEnabled && isFaceUp();
    }

    /**
     * Checks if this card is draggable.
     */
    public boolean isDraggable() {
        return Settings.DraggingEnabled && isFaceUp();
    }

    /**
     * The old position is saved before moving; callers that use setPosition directly, as
     * Deck.insertCard does, leave the old position unchanged.
     */
    public void setNewPosition(float x, float y) {
        mOldPosition.set(super.getPosition());
        super.setPosition(x, y);
    }

    public void setNewPosition(Vector2 newPos) {
        mOldPosition.set(super.getPosition());
        super.setPosition(newPos);
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    /**
     * These ids are 0 until set, so cards without an assigned id all share id 0, which
     * Deck.contains would match.
     */
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getLeftId() {
        return mLeftId;
    }

    public void setLeftId(int leftId) {
        mLeftId = leftId;
    }

    public int getRightId() {
        return mRightId;
    }

    public void setRightId(int rightId) {
        mRightId = rightId;
    }

    public CardIdentity getIdentity() {
        return mIdentity;
    }

}
