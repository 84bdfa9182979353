/*
 * Runs one game of pyramid solitaire. The constructor deals 28 cards from a shuffled full deck
 * into a pyramid, and update is then called with each touch point to flip, select, pair and
 * discard cards. Taps are tested in a fixed order: full deck, then the support pile, then pyramid
 * cards, and the first hit ends the call. update and CheckSelectedSum share the current selection
 * in mSelectedCards and mSupportCard. Pyramid and support cards leave play and earn score only
 * through MoveToDiscardDeck.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.belvemex.solipyramid.objectives.Objective;
import com.belvemex.solipyramid.objectives.ObjectivesManager;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private final SoliPyramidGame mGame;
    public static final float TABLE_WIDTH = 25f;
    public static final float TABLE_HEIGHT = 15f;

    /**
     * Holds the cards still in play. Each card's id is its deal index, and it keeps that id after
     * other cards are removed.
     */
    private final List<Card> mPyramid;
    private final Deck mSupportDeck;
    private final Deck mFullDeck;
    private final Deck mDiscardDeck;
    /**
     * After each tap at most one card is left here, because CheckSelectedSum either discards a
     * pair or drops the second pick as soon as two are held.
     */
    private final List<Card> mSelectedCards;

    /**
     * Points for each card discarded from the support pile. It starts at the unlocked objective
     * total plus 10 and drops by one each time the deck is recycled, but never below 1.
     */
    private int mFullDeckCardValue;
    private final int mPyramidCardValue;
    private int mScore;

    private boolean mGameOver;

    /**
     * Top of the support pile as last drawn or tapped. CheckSelectedSum compares against it to
     * tell which pile a selected card came from.
     */
    private Card mSupportCard;

    /**
     * Ids of the last card on each dealt diagonal, the cards that start face up.
     */
    private static int[] mLastRowIds = new int[] {6, 12,17,21,24,26,27};


    private final TableListener mTableListener;

    public Table(TableListener listener, SoliPyramidGame game)
    {
        mTableListener = listener;
        mGame = game;

        mPyramid = new ArrayList<Card>(28);

        // The deck side setting moves only the full and support decks; the discard pile stays at
        // (1, 10) either way.
        if(mGame.GameSettings.getOption("DeckToRight").isEnabled())
        {
            mSupportDeck = new Deck(19.7f, 6.8f);
            mFullDeck = new Deck(22f, 6f);
            mFullDeck.fill(22f,6f);
        }
        else
        {
            mSupportDeck = new Deck(3.3f, 6.8f);
            mFullDeck = new Deck(1f, 6f);
            mFullDeck.fill(1f,6f);
        }

        //Shuffle the full deck twice to randomize it a bit more
        mFullDeck.shuffle();
        mFullDeck.shuffle();

        //the deck upon which cards end in when they are banished or discarded. The pile.
        mDiscardDeck = new Deck(1f, 10f);

        // The pyramid is dealt after shuffling because createPyramid takes its cards from the top
        // of the full deck, and the remaining cards stay there to be drawn.
        createPyramid();

        mSelectedCards = new ArrayList<Card>(2);

        // Example: with 3 objectives unlocked, a support card is worth 13 points and a pyramid
        // card 23.
        mFullDeckCardValue = ObjectivesManager.getUnlockedTotal() + 10;
        mPyramidCardValue = ObjectivesManager.getUnlockedTotal() + 20;
        mScore = 0;

        mGameOver = false;

        mSupportCard = null;

        ObjectivesManager.LastRowKingsObjective2.checkAndReset();
        ObjectivesManager.DeckKingsObjective3.checkAndReset();
        ObjectivesManager.PyramidKingsObjective3.checkAndReset();
    }

    /**
     * Deals seven diagonals that run down and left from the apex, with lengths 7, 6, 5, 4, 3, 2
     * and 1, each step moving 1.3 cells left and 1.7 down. A card's left id names the next card on
     * its own diagonal, and its right id names the card at the same place on the next diagonal;
     * these are the cards that overlap it. The last card of each diagonal has no ids and starts
     * face up.
     */
    private void createPyramid()
    {
        Vector2 pos = new Vector2();
        float x = 0f;
        float y = 0f;

        // Number of steps taken along the diagonal just finished. A new diagonal climbs back that
        // many steps and then moves one step right and down from the previous start.
        int cnt = 6;

        for(int i = 0; i < 28; i++)
        {
            Card card = mFullDeck.takeFirstCard();

            switch(i)
            {
                case 0:
                    x = 12.0f;
                    y = 11.5f;
                    card.setLeftId(1);
                    card.setRightId(7);
                    break;

                case 1:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(2);
                    card.setRightId(8);
                    break;

                case 2:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(3);
                    card.setRightId(9);
                    break;

                case 3:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(4);
                    card.setRightId(10);
                    break;

                case 4:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(5);
                    card.setRightId(11);
                    break;

                case 5:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(6);
                    card.setRightId(12);
                    break;

                case 6:
                    x -= 1.3f;
                    y -= 1.7f;

                    // This card ends the first diagonal at (12 - 6*1.3, 11.5 - 6*1.7) = (4.2,
                    // 1.3).
                    card.setState(Card.CardState.FACE_UP);
                    break;

                case 7:
                    // With cnt 6 and card 6 at (4.2, 1.3): x = 7.8 + 4.2 + 1.3 = 13.3 and y = 10.2
                    // + 1.3 - 1.7 = 9.8. That is one step right and down from the apex at (12,
                    // 11.5).
                    x = cnt * 1.3f + x + 1.3f;
                    y = cnt * 1.7f + y - 1.7f;
                    cnt--;

                    card.setLeftId(8);
                    card.setRightId(13);
                    break;

                case 8:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(9);
                    card.setRightId(14);
                    break;

                case 9:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(10);
                    card.setRightId(15);
                    break;

                case 10:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(11);
                    card.setRightId(16);
                    break;

                case 11:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(12);
                    card.setRightId(17);
                    break;

                case 12:
                    x -= 1.3f;
                    y -= 1.7f;
                    card.setState(Card.CardState.FACE_UP);
                    break;

                case 13:
                    x = cnt * 1.3f + x + 1.3f;
                    y = cnt * 1.7f + y - 1.7f;
                    cnt--;

                    card.setLeftId(14);
                    card.setRightId(18);
                    break;

                case 14:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(15);
                    card.setRightId(19);
                    break;

                case 15:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(16);
                    card.setRightId(20);
                    break;

                case 16:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(17);
                    card.setRightId(21);
                    break;

                case 17:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setState(Card.CardState.FACE_UP);
                    break;

                case 18:
                    x = cnt * 1.3f + x + 1.3f;
                    y = cnt * 1.7f + y - 1.7f;
                    cnt--;

                    card.setLeftId(19);
                    card.setRightId(22);
                    break;

                case 19:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(20);
                    card.setRightId(23);
                    break;

                case 20:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(21);
                    card.setRightId(24);
                    break;

                case 21:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setState(Card.CardState.FACE_UP);
                    break;

                case 22:
                    x = cnt * 1.3f + x + 1.3f;
                    y = cnt * 1.7f + y - 1.7f;
                    cnt--;

                    card.setLeftId(23);
                    card.setRightId(25);
                    break;

                case 23:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setLeftId(24);
                    card.setRightId(26);
                    break;

                case 24:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setState(Card.CardState.FACE_UP);
                    break;

                case 25:
                    x = cnt * 1.3f + x + 1.3f;
                    y = cnt * 1.7f + y - 1.7f;
                    cnt--;

                    card.setLeftId(26);
                    card.setRightId(27);
                    break;

                case 26:
                    x -= 1.3f;
                    y -= 1.7f;

                    card.setState(Card.CardState.FACE_UP);
                    break;

                case 27:
                    // cnt is 1 here, so the position climbs back from card 26 to card 25 and then
                    // moves one step right and down. No decrement follows, since this single card
                    // is the last diagonal.
                    x = cnt * 1.3f + x + 1.3f;
                    y = cnt * 1.7f + y - 1.7f;

                    card.setState(Card.CardState.FACE_UP);
                    break;
            }


            pos.x = x;
            pos.y = y;
            card.setPosition(pos);

            card.setId(i);
            mPyramid.add(card);
        }

    }

    /**
     * Handles one frame. It returns true when a tap on the full deck, the support pile or a
     * selectable pyramid card was handled. It returns false when the game is over, when there is
     * no touch point, or when the tap hit nothing.
     */
    public boolean update(float deltaTime, Vector3 touchPoint)
    {
        if(mGameOver)
            return false;


        // The pyramid-clearing objectives are updated in the first frame the pyramid is empty.
        // mGameOver then makes every later call return at the top, so they run only once per game.
        if (mPyramid.isEmpty()) {

            updateObjective(ObjectivesManager.DemolishPyramidObjective1);
            updateObjective(ObjectivesManager.DemolishPyramidObjective2);
            updateObjective(ObjectivesManager.DemolishPyramidObjective3);
            updateObjective(ObjectivesManager.DemolishPyramidObjective4);

            //only when the pyramid is cleared during the 2am hour
            if(mGame.actionResolver.getHour() == 2)
                updateObjective(ObjectivesManager.NocturnePlayObjective1);

            //This is only unlocked if the player uses all cards in the deck
            //If so, a demolition with all the cards should be complete.
            if(mFullDeck.isEmpty() && mSupportDeck.isEmpty())
                updateObjective(ObjectivesManager.CompleteDemolitionObjective1);

            mGameOver = true;
        }
        else
        {

            if (touchPoint != null) {

                //Go through pyramid cards and enable eligible cards to be selected/paired/discarded
                for (Card c : mPyramid)
                {
                    // A face-down card turns up once the discard pile holds both its left and
                    // right ids. This check runs only on frames with a touch point, before the tap
                    // itself is handled.
                    if (!c.isFaceUp() && mDiscardDeck.contains(c.getLeftId()) && mDiscardDeck.contains(c.getRightId())) {
                        c.setState(Card.CardState.FACE_UP);
                    }
                }


                //Check what was tapped. Full deck...
                if (TouchTester.pointInRectangle(mFullDeck.getBounds(), touchPoint.x, touchPoint.y)) {


                    // Drawing covers the current support card, so a selected one is deselected
                    // first and cannot be paired once it is hidden.
                    if(mSupportCard != null && mSupportCard.isSelected())
                    {
                        mSupportCard.setSelected(false);
                        mSelectedCards.remove(mSupportCard);
                    }

                    // Tapping an empty full deck turns the support pile back over into it, face
                    // down, and ends the tap without drawing a card.
                    if (mFullDeck.isEmpty()) {
                        for (Card c : mSupportDeck) {
                            c.setState(Card.CardState.FACE_DOWN);
                            mFullDeck.insertCard(c);
                        }
                        mSupportDeck.clear();

                        //deck cards are worth less each time the deck is recycled
                        if (mFullDeckCardValue > 1)
                            mFullDeckCardValue--;

                        return true;
                    }

                    mSupportCard = mFullDeck.takeFirstCard();
                    mSupportCard.setState(Card.CardState.FACE_UP);
                    mSupportDeck.insertCard(mSupportCard);
                    return true;
                }

                //support deck
                if (TouchTester.pointInRectangle(mSupportDeck.getBounds(), touchPoint.x, touchPoint.y)) {

                    // Only the top card of the support pile can be played. An empty pile still
                    // counts as a handled tap.
                    mSupportCard = mSupportDeck.peekFirstCard();

                    if(mSupportCard == null)
                        return true;

                    // A value-10 card is discarded on its own. Any other value toggles its
                    // selection, and a new pick is tested against the card already held.
                    if (mSupportCard.getValue() == 10) {
                        MoveToDiscardDeck(mSupportCard, true);

                        updateObjective(ObjectivesManager.DeckKingsObjective3);

                    } else {

                        if (mSupportCard.isSelected()) {
                            mSupportCard.setSelected(false);
                            mSelectedCards.remove(mSupportCard);
                        } else {
                            mSupportCard.setSelected(true);
                            mSelectedCards.add(mSupportCard);

                            CheckSelectedSum();
                        }
                    }

                    return true;
                }

                //Check each pyramid card against the touch point
                for (Card card : mPyramid)
                {
                    // The return below stops the loop right after MoveToDiscardDeck may have
                    // removed this card from mPyramid, so iteration never continues over the
                    // changed list.
                    if(card.isSelectable() && TouchTester.pointInRectangle(card.getBounds(), touchPoint.x, touchPoint.y))
                    {
                        //check if card value is 10
                        if (card.getValue() == 10)
                        {
                            MoveToDiscardDeck(card, false);
                            updateObjective(ObjectivesManager.PyramidKingsObjective3);

                            // isInLastRow reads only the card's id, so the check still works after
                            // the card has left mPyramid.
                            if(isInLastRow(card))
                                updateObjective(ObjectivesManager.LastRowKingsObjective2);

                        } else
                        {
                            if (card.isSelected())
                            {
                                card.setSelected(false);
                                mSelectedCards.remove(card);
                            } else
                            {
                                card.setSelected(true);
                                mSelectedCards.add(card);

                                CheckSelectedSum();
                            }
                        }

                        return true;

                    }
                }

            }
        }

        return false;
    }

    /**
     * Linear search through the seven ids. For example, id 21 is found and id 20 is not.
     */
    private boolean isInLastRow(Card c) {

        boolean found = false;
        int value = c.getId();
        for(int i : mLastRowIds)
        {
            if(i == value)
            {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * fromSupportDeck must be true only for the top of the support pile, because that branch
     * removes the pile's first card rather than this card. The card goes face down onto the
     * discard pile, which update later checks when it flips covered pyramid cards.
     */
    private void MoveToDiscardDeck(Card card, boolean fromSupportDeck) {

        card.setState(Card.CardState.FACE_DOWN);
        if(fromSupportDeck)
        {
            mSupportDeck.removeFirst();
            mScore += mFullDeckCardValue;
        }
        else
        {
            mPyramid.remove(card);
            mScore += mPyramidCardValue;
        }

        mDiscardDeck.insertCard(card);
    }

    /**
     * Only the first two selected cards are compared. A held 3 and a picked 7 sum to 10, so both
     * are discarded, each from the pile identified by comparing it with mSupportCard. A held 4 and
     * a picked 5 do not sum to 10, so the 5 is dropped and the 4 stays selected.
     */
    private void CheckSelectedSum() {

        if (mSelectedCards.size() >= 2)
        {
            Card c1 = mSelectedCards.get(0);
            Card c2 = mSelectedCards.get(1);

            if ((c1.getValue() + c2.getValue()) == 10)
            {
                //In this case a pair's matching cards will be of the same suit
                if(c1.getSuit() == c2.getSuit())
                    updateObjective(ObjectivesManager.SuitedPairsObjective2);

                c1.setSelected(false);
                MoveToDiscardDeck(c1, c1 == mSupportCard);

                c2.setSelected(false);
                MoveToDiscardDeck(c2, c2 == mSupportCard);

                mSelectedCards.clear();
            } else
            {
                c2.setSelected(false);
                mSelectedCards.remove(c2);
            }
        }
    }

    /**
     * The objective's update returns true only on the call that unlocks it. Only then is a toast
     * naming the objective shown, with a duration argument of 6000.
     */
    private boolean updateObjective(Objective o)
    {
        boolean justUnlocked = o.update();

        if(justUnlocked)
            mGame.actionResolver.showToast(o.getName() + " unlocked!!", 6000);

        return justUnlocked;
    }

    public Deck getFullDeck()
    {
        return mFullDeck;
    }

    public Deck getDiscardDeck()
    {
        return mDiscardDeck;
    }

    /**
     * Returns the list itself, so callers see cards disappear as they are discarded.
     */
    public List<Card> getPyramid()
    {
        return mPyramid;
    }

    public boolean isGameOver()
    {
        return mGameOver;
    }

    public int getScore()
    {
        return mScore;
    }

    public Card peekSupportDeckFirstCard()
    {
        return mSupportDeck.peekFirstCard();
    }

    public TableListener getTableListener()
    {
        return mTableListener;
    }

    /**
     * Empties all piles, the pyramid and the selection. The cards are only dropped from these
     * lists.
     */
    public void dispose() {
        mDiscardDeck.clear();
        mFullDeck.clear();
        mSupportDeck.clear();
        mPyramid.clear();
        mSelectedCards.clear();
    }

    public interface TableListener
    {
        void flipDeckCard();
        void selectCard(Card c);
    }
}
