/*
 * Tests the Table's rules on random deals built from a created game. Cards are touched at the
 * centres of their bounds, in table coordinates. dealUntil redeals until a deal fits a test's
 * needs. Expected scores and counts assume Headless's cleared state.
 */
package com.belvemex.solipyramid;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector3;
import com.belvemex.solipyramid.objectives.ObjectivesManager;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.function.Predicate;

public class TableTest {

	private final Headless.Resolver mResolver = new Headless.Resolver();
	private SoliPyramidGame mGame;

	@Before
	public void setUp() {
		Headless.start();
		mGame = new SoliPyramidGame(mResolver);
		mGame.create();
	}

	private Table deal() {
		return new Table(null, mGame);
	}

	/** Deals until a table fits; the deck is shuffled anew each time. */
	private Table dealUntil(Predicate<Table> fits) {
		// Tries up to 10000 fresh shuffles; a test fails only if none fits.
		for (int i = 0; i < 10000; i++) {
			Table t = deal();
			if (fits.test(t))
				return t;
		}
		throw new AssertionError("no fitting deal");
	}

	/**
	 * Returns null once the card has left the pyramid.
	 */
	private static Card byId(Table t, int id) {
		for (Card c : t.getPyramid())
			if (c.getId() == id)
				return c;
		return null;
	}

	private static boolean touch(Table t, ScreenObject o) {
		// The point goes to Table.update as it is, with no camera and a delta of 0.
		return t.update(0, new Vector3(o.getBounds().x + o.getBounds().width / 2,
				o.getBounds().y + o.getBounds().height / 2, 0));
	}

	private static boolean deckHasTen(Table t) {
		for (Card c : t.getFullDeck())
			if (c.getValue() == 10)
				return true;
		return false;
	}

	private static Card lastRowTen(Table t) {
		for (Card c : t.getPyramid())
			if (c.isFaceUp() && c.getValue() == 10)
				return c;
		return null;
	}

	/** Draws until a ten is on top of the support deck and touches it there. */
	private static void discardDeckTen(Table t) {
		// Callers check deckHasTen first, because a touch on an emptied deck recycles it and this
		// loop runs until a ten comes up.
		while (t.peekSupportDeckFirstCard() == null || t.peekSupportDeckFirstCard().getValue() != 10)
			touch(t, t.getFullDeck());
		assertTrue(touch(t, t.peekSupportDeckFirstCard()));
	}

	@Test
	public void dealsTheTwentyEightCardPyramidWithTheLastRowFaceUp() {
		Table t = deal();
		List<Card> pyramid = t.getPyramid();
		assertEquals(28, pyramid.size());
		StringBuilder faceUp = new StringBuilder();
		for (Card c : pyramid)
			if (c.isFaceUp())
				faceUp.append(c.getId()).append(' ');
		// Ids run along diagonals of 7, 6, 5 and fewer cards, each ending in the last row: 0 to 6,
		// then 7 to 12, and so on. So card 5 lies under cards 6 and 12.
		assertEquals("6 12 17 21 24 26 27 ", faceUp.toString());
		// The 28 pyramid cards plus the 12 deck cards make 40 cards dealt.
		assertEquals(12, t.getFullDeck().getSize());
		assertNull(t.peekSupportDeckFirstCard());
		assertEquals(1f, t.getFullDeck().getPositionX(), 0);
	}

	@Test
	public void deckToRightPutsTheDeckOnTheRight() {
		mGame.GameSettings.getOption("DeckToRight").setEnabled(true);
		assertEquals(22f, deal().getFullDeck().getPositionX(), 0);
	}

	@Test
	public void drawsFromTheDeckAndRecyclesItForOnePointLess() {
		Table t = dealUntil(TableTest::deckHasTen);
		Card first = null;
		for (int i = 0; i < 12; i++) {
			assertTrue(touch(t, t.getFullDeck()));
			if (first == null)
				first = t.peekSupportDeckFirstCard();
			assertTrue(t.peekSupportDeckFirstCard().isFaceUp());
		}
		assertTrue(t.getFullDeck().isEmpty());

		// Touching the emptied deck recycles all 12 cards, face down, in their first order.
		assertTrue(touch(t, t.getFullDeck()));
		assertEquals(12, t.getFullDeck().getSize());
		assertNull(t.peekSupportDeckFirstCard());
		assertSame(first, t.getFullDeck().peekFirstCard());
		assertFalse(first.isFaceUp());

		discardDeckTen(t);
		// The score is 9 rather than the 10 a deck ten scores in ScreensTest, because the recycle
		// cost a point.
		assertEquals(9, t.getScore());
		assertEquals(1, t.getDiscardDeck().getSize());
	}

	@Test
	public void discardsATenAloneScoringByUnlockedObjectives() {
		ObjectivesManager.NocturnePlayObjective1.update();
		// With NocturnePlayObjective1 unlocked first, the pyramid ten scores 21, and the deck ten
		// then adds 11 more, for 32.
		Table t = dealUntil(d -> lastRowTen(d) != null && deckHasTen(d));
		Card ten = lastRowTen(t);

		assertTrue(touch(t, ten));
		assertEquals(21, t.getScore());
		assertFalse(t.getPyramid().contains(ten));
		assertSame(ten, t.getDiscardDeck().peekFirstCard());
		assertEquals(1, ObjectivesManager.PyramidKingsObjective3.getDoneTotal());
		assertEquals(1, ObjectivesManager.LastRowKingsObjective2.getDoneTotal());

		discardDeckTen(t);
		assertEquals(32, t.getScore());
		assertEquals(2, t.getDiscardDeck().getSize());
		assertEquals(1, ObjectivesManager.DeckKingsObjective3.getDoneTotal());
	}

	@Test
	public void discardsAPairSummingToTenAndTurnsUpTheCardTheyCovered() {
		// Cards 6 and 12 sit side by side in the face-up last row.
		Table t = dealUntil(d -> byId(d, 6).getValue() + byId(d, 12).getValue() == 10);
		Card left = byId(t, 6), right = byId(t, 12), covered = byId(t, 5);

		assertTrue(touch(t, left));
		assertTrue(left.isSelected());
		assertTrue(touch(t, right));
		assertEquals(40, t.getScore());
		assertEquals(2, t.getDiscardDeck().getSize());
		assertEquals(26, t.getPyramid().size());
		assertFalse(left.isSelected() || right.isSelected());

		assertFalse(covered.isFaceUp());
		// The uncovered card turns up only on the next update, not during the touch that freed it.
		t.update(0, new Vector3());
		assertTrue(covered.isFaceUp());
		// Card 11 lies under 12 and 17; with 17 still there it stays down.
		assertFalse(byId(t, 11).isFaceUp());
	}

	@Test
	public void pairsASupportCardWithAPyramidCard() {
		Table t = dealUntil(d -> {
			Card top = d.getFullDeck().peekFirstCard();
			// A ten on top would be discarded alone on its first touch, so it is excluded.
			return top.getValue() < 10 && byId(d, 27).getValue() + top.getValue() == 10;
		});
		touch(t, t.getFullDeck());
		Card drawn = t.peekSupportDeckFirstCard();

		assertTrue(touch(t, drawn));
		assertTrue(drawn.isSelected());
		assertTrue(touch(t, byId(t, 27)));
		// The drawn card was the only one on the support deck, so pairing it leaves the support
		// deck empty.
		assertNull(t.peekSupportDeckFirstCard());
		assertEquals(30, t.getScore());
		assertEquals(2, t.getDiscardDeck().getSize());
	}

	@Test
	public void deselectsASecondCardThatDoesNotSumToTen() {
		// Neither card may be a ten, which would be discarded alone, and the two must not add up
		// to 10.
		Table t = dealUntil(d -> {
			int a = byId(d, 6).getValue(), b = byId(d, 12).getValue();
			return a != 10 && b != 10 && a + b != 10;
		});
		Card first = byId(t, 6), second = byId(t, 12);

		touch(t, first);
		assertTrue(touch(t, second));
		assertTrue(first.isSelected());
		assertFalse(second.isSelected());
		assertEquals(0, t.getScore());
		assertTrue(t.getDiscardDeck().isEmpty());

		touch(t, first);
		assertFalse(first.isSelected());
	}

	@Test
	public void anEmptiedPyramidEndsTheGameAndCountsTheDemolitionOnce() {
		Table t = deal();
		// Twelve draws move the whole deck onto the support deck, which the demolition check below
		// looks at.
		for (int i = 0; i < 12; i++)
			touch(t, t.getFullDeck());
		t.getPyramid().clear();

		// The update that finds the pyramid empty returns false and ends the game.
		assertFalse(t.update(0, new Vector3()));
		assertTrue(t.isGameOver());
		assertEquals(1, ObjectivesManager.DemolishPyramidObjective1.getDoneTotal());
		assertEquals(1, ObjectivesManager.DemolishPyramidObjective4.getDoneTotal());
		// With the resolver's hour at 12, the nocturne objective does not count.
		assertEquals(0, ObjectivesManager.NocturnePlayObjective1.getDoneTotal());
		// The support deck still holds the drawn cards.
		assertEquals(0, ObjectivesManager.CompleteDemolitionObjective1.getDoneTotal());

		// After the end, a touch does nothing: there is no recycle, no second count and no toast.
		assertFalse(touch(t, t.getFullDeck()));
		assertEquals(1, ObjectivesManager.DemolishPyramidObjective1.getDoneTotal());
		assertTrue(t.getFullDeck().isEmpty());
		assertTrue(mResolver.toasts.isEmpty());
	}

	@Test
	public void aDemolitionAtTwoWithBothDecksEmptyUnlocksNocturneAndComplete() {
		// Both decks are empty here: the full deck is cleared and no card was ever drawn to the
		// support deck.
		mResolver.hour = 2;
		Table t = deal();
		t.getFullDeck().clear();
		t.getPyramid().clear();

		t.update(0, new Vector3());
		assertTrue(ObjectivesManager.NocturnePlayObjective1.isUnlocked());
		assertTrue(ObjectivesManager.CompleteDemolitionObjective1.isUnlocked());
		assertEquals(2, mResolver.toasts.size());
		assertEquals("Nocturne Player unlocked!!", mResolver.toasts.get(0).toString());
	}
}
