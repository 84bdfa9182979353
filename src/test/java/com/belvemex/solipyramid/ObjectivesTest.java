/*
 * Checks how objectives count, which of them a new Table resets, and the objectives.txt format of
 * one Base64 piece per objective, separated by '%'.
 */
package com.belvemex.solipyramid;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;
import com.belvemex.solipyramid.objectives.Objective;
import com.belvemex.solipyramid.objectives.ObjectivesManager;

import org.junit.Before;
import org.junit.Test;

public class ObjectivesTest {

	@Before
	public void setUp() {
		Headless.start();
	}

	@Test
	public void unlocksOnceAtTheTotal() {
		Objective five = ObjectivesManager.DemolishPyramidObjective1;
		for (int i = 0; i < 4; i++)
			assertFalse(five.update());
		assertTrue(five.isLocked());
		// The fifth update reaches the total. Only this call returns true, and a sixth update
		// leaves the count at 5.
		assertTrue(five.update());
		assertTrue(five.isUnlocked());
		assertFalse(five.update());
		assertEquals(5, five.getDoneTotal());
		assertEquals(1, ObjectivesManager.getUnlockedTotal());
	}

	@Test
	public void gameObjectivesRestartWithEachTable() {
		Objective kings = ObjectivesManager.PyramidKingsObjective3;
		Objective pairs = ObjectivesManager.SuitedPairsObjective2;
		kings.update();
		pairs.update();
		SoliPyramidGame game = new SoliPyramidGame(new Headless.Resolver());
		game.create();
		// Building the table alone, with no move made, is enough to reset the one-game counters.
		new Table(null, game);
		assertEquals(0, kings.getDoneTotal());
		assertEquals(1, pairs.getDoneTotal());
	}

	@Test
	public void savesTheDoneTotalsAndReadsThemBack() {
		ObjectivesManager.DemolishPyramidObjective2.setDoneTotal(7);
		ObjectivesManager.NocturnePlayObjective1.update();
		ObjectivesManager.DeckKingsObjective3.update();
		ObjectivesManager.saveObjectives();
		// Ten '%'-separated pieces, one per objective in ObjectivesManager.mObjectives.
		assertEquals(10, Gdx.files.local("objectives.txt").readString().split("%").length);

		// Zeroing the objectives in memory proves that the values checked next come from the file.
		for (Objective o : ObjectivesManager.mObjectives) {
			o.setDoneTotal(0);
			o.setState(Objective.ObjectiveState.LOCKED);
		}
		ObjectivesManager.loadObjectives();
		assertEquals(7, ObjectivesManager.DemolishPyramidObjective2.getDoneTotal());
		assertTrue(ObjectivesManager.DemolishPyramidObjective2.isLocked());
		assertTrue(ObjectivesManager.NocturnePlayObjective1.isUnlocked());
		// A GAME objective's progress is not kept between games.
		assertEquals(0, ObjectivesManager.DeckKingsObjective3.getDoneTotal());
	}

	@Test
	public void aPieceThatIsNotBase64ReadsAsZero() {
		// Pieces are read in list order. The first, "!!", is not Base64 and gives
		// DemolishPyramidObjective1 a 0; the second gives DemolishPyramidObjective2 its 3.
		Gdx.files.local("objectives.txt").writeString("!!%" + Base64Coder.encodeString("3") + "%", false);
		// Starting from a non-zero value shows that the load overwrote it rather than leaving it.
		ObjectivesManager.DemolishPyramidObjective1.setDoneTotal(4);
		ObjectivesManager.loadObjectives();
		assertEquals(0, ObjectivesManager.DemolishPyramidObjective1.getDoneTotal());
		assertEquals(3, ObjectivesManager.DemolishPyramidObjective2.getDoneTotal());
	}
}
