/*
 * Objective whose description embeds its target count of kings to remove from the pyramid within
 * one game.
 */
package com.belvemex.solipyramid.objectives;

public class PyramidKingsObjective extends Objective {

    public PyramidKingsObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = "Pyramid Kings Hunter";
        mDesc = String.format("Remove %d kings from the pyramid\nin a game.", toUnlock);
    }
}
