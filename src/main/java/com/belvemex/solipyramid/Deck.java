/*
 * Keeps an ordered pile of cards in a linked list whose front is the first card, the one taken,
 * peeked and inserted by default. fill appends the 40 cards in suit order clubs, coins, cups,
 * swords, each from 1 to 10, all face down at one point. Insert methods move the card to the
 * deck's own position, while removal leaves the card's position as it was. Iteration runs from the
 * first card to the bottom.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.math.Vector2;
import com.belvemex.solipyramid.Card.CardIdentity;
import com.belvemex.solipyramid.Card.CardSuit;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

/**
 * Represents a full 40 card deck
 */
public class Deck extends ScreenObject implements Iterable<Card> {

    public static final float DECK_WIDTH = 2f;
    public static final float DECK_HEIGHT = 3f;

    /**
     * The front of the list is the first card; insertCardAtBottom adds at the back.
     */
    private final LinkedList<Card> mCards;

    public Deck(float x, float y) {
        super(x, y, DECK_WIDTH, DECK_HEIGHT);
        mCards = new LinkedList<Card>();
    }

    /**
     * Adds all 40 cards to the main stack.
     */
    public void fill(float x, float y) {
        mCards.add(new Card(x, y, 1, CardSuit.CLUBS, CardIdentity.CLUBS1));
        mCards.add(new Card(x, y, 2, CardSuit.CLUBS, CardIdentity.CLUBS2));
        mCards.add(new Card(x, y, 3, CardSuit.CLUBS, CardIdentity.CLUBS3));
        mCards.add(new Card(x, y, 4, CardSuit.CLUBS, CardIdentity.CLUBS4));
        mCards.add(new Card(x, y, 5, CardSuit.CLUBS, CardIdentity.CLUBS5));
        mCards.add(new Card(x, y, 6, CardSuit.CLUBS, CardIdentity.CLUBS6));
        mCards.add(new Card(x, y, 7, CardSuit.CLUBS, CardIdentity.CLUBS7));
        mCards.add(new Card(x, y, 8, CardSuit.CLUBS, CardIdentity.CLUBS8));
        mCards.add(new Card(x, y, 9, CardSuit.CLUBS, CardIdentity.CLUBS9));
        mCards.add(new Card(x, y, 10, CardSuit.CLUBS, CardIdentity.CLUBS10));

        mCards.add(new Card(x, y, 1, CardSuit.COINS, CardIdentity.COINS1));
        mCards.add(new Card(x, y, 2, CardSuit.COINS, CardIdentity.COINS2));
        mCards.add(new Card(x, y, 3, CardSuit.COINS, CardIdentity.COINS3));
        mCards.add(new Card(x, y, 4, CardSuit.COINS, CardIdentity.COINS4));
        mCards.add(new Card(x, y, 5, CardSuit.COINS, CardIdentity.COINS5));
        mCards.add(new Card(x, y, 6, CardSuit.COINS, CardIdentity.COINS6));
        mCards.add(new Card(x, y, 7, CardSuit.COINS, CardIdentity.COINS7));
        mCards.add(new Card(x, y, 8, CardSuit.COINS, CardIdentity.COINS8));
        mCards.add(new Card(x, y, 9, CardSuit.COINS, CardIdentity.COINS9));
        mCards.add(new Card(x, y, 10, CardSuit.COINS, CardIdentity.COINS10));

        mCards.add(new Card(x, y, 1, CardSuit.CUPS, CardIdentity.CUPS1));
        mCards.add(new Card(x, y, 2, CardSuit.CUPS, CardIdentity.CUPS2));
        mCards.add(new Card(x, y, 3, CardSuit.CUPS, CardIdentity.CUPS3));
        mCards.add(new Card(x, y, 4, CardSuit.CUPS, CardIdentity.CUPS4));
        mCards.add(new Card(x, y, 5, CardSuit.CUPS, CardIdentity.CUPS5));
        mCards.add(new Card(x, y, 6, CardSuit.CUPS, CardIdentity.CUPS6));
        mCards.add(new Card(x, y, 7, CardSuit.CUPS, CardIdentity.CUPS7));
        mCards.add(new Card(x, y, 8, CardSuit.CUPS, CardIdentity.CUPS8));
        mCards.add(new Card(x, y, 9, CardSuit.CUPS, CardIdentity.CUPS9));
        mCards.add(new Card(x, y, 10, CardSuit.CUPS, CardIdentity.CUPS10));

        mCards.add(new Card(x, y, 1, CardSuit.SWORDS, CardIdentity.SWORDS1));
        mCards.add(new Card(x, y, 2, CardSuit.SWORDS, CardIdentity.SWORDS2));
        mCards.add(new Card(x, y, 3, CardSuit.SWORDS, CardIdentity.SWORDS3));
        mCards.add(new Card(x, y, 4, CardSuit.SWORDS, CardIdentity.SWORDS4));
        mCards.add(new Card(x, y, 5, CardSuit.SWORDS, CardIdentity.SWORDS5));
        mCards.add(new Card(x, y, 6, CardSuit.SWORDS, CardIdentity.SWORDS6));
        mCards.add(new Card(x, y, 7, CardSuit.SWORDS, CardIdentity.SWORDS7));
        mCards.add(new Card(x, y, 8, CardSuit.SWORDS, CardIdentity.SWORDS8));
        mCards.add(new Card(x, y, 9, CardSuit.SWORDS, CardIdentity.SWORDS9));
        mCards.add(new Card(x, y, 10, CardSuit.SWORDS, CardIdentity.SWORDS10));
    }

    public void shuffle() {
        if (mCards.isEmpty()) {
            // Do not shuffle empty stack
            return;
        }
        // A fresh unseeded Random is used each call, so shuffles cannot be replayed.
        Collections.shuffle(mCards, new Random());
    }

    /**
     * Removes the card from the deck without the hassle of getting an index
     * 
     * @param cardToRemove the card to remove
     */
    public void remove(Card cardToRemove) {
        // Removes the first card equal to the argument; nothing changes if it is absent.
        mCards.remove(cardToRemove);
    }

    public void removeFirst() {
        // Throws NoSuchElementException on an empty deck, whereas takeFirstCard returns null
        // instead.
        mCards.removeFirst();
    }

    public Card takeFirstCard() {
        return (mCards.isEmpty()) ? null : mCards.removeFirst();
    }

    public Card peekFirstCard() {
        // Returns null when the deck is empty, leaving the card in place.
        return mCards.peek();
    }

    public void insertCard(Card c) {
        // Uses setPosition rather than setNewPosition, so the card's remembered old position is
        // not updated.
        c.setPosition(new Vector2(getPositionX(), getPositionY()));
        mCards.addFirst(c);
    }

    public void insertCardAtBottom(Card c) {
        // Places the card at the deck's position like insertCard, but it will be taken only after
        // every card above it.
        c.setPosition(new Vector2(getPositionX(), getPositionY()));
        mCards.addLast(c);
    }

    public int getSize() {
        return mCards.size();
    }

    public boolean isEmpty() {
        return mCards.isEmpty();
    }

    public Iterator<Card> iterator() {
        return mCards.iterator();
    }

    public void clear() {
        mCards.clear();
    }

    /**
     * Checks if a card with the given id is in the deck.
     */
    public boolean contains(int id) {
        // Linear scan comparing ids only; for a 40-card deck this is at most 40 checks.
        for (Card c : mCards) {
            if (c.getId() == id) {
                return true;
            }
        }

        return false;

    }
}
