/*
 * Objective whose description embeds its target count of kings to remove from the last row within
 * one game.
 */
package com.belvemex.solipyramid.objectives;

public class LastRowKingsObjective extends Objective {

    public LastRowKingsObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = "Last Row Kings Hunter";
        mDesc = String.format("Remove %d kings from the last\nrow in a game.", toUnlock);
    }
}
