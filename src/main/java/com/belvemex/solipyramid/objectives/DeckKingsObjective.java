/*
 * Objective whose description embeds its target count of kings to remove from the deck within one
 * game.
 */
package com.belvemex.solipyramid.objectives;

public class DeckKingsObjective extends Objective {

    public DeckKingsObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = "Deck Kings Hunter";
        mDesc = String.format("Remove %d kings from the deck\nin a game.", toUnlock);
    }
}
