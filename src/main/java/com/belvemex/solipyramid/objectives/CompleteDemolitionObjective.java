/*
 * Objective with a fixed name whose text asks the player to clear the pyramid while the deck is
 * empty.
 */
package com.belvemex.solipyramid.objectives;

public class CompleteDemolitionObjective extends Objective {

    public CompleteDemolitionObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = "Complete Demolition";
        mDesc = "Demolish the pyramid with no\ncards remaining in the deck.";
    }
}
