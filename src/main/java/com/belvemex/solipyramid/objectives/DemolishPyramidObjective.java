/*
 * Objective whose name and description both embed the target number of demolitions, e.g. a target
 * of 5 gives "5 Demolitions".
 */
package com.belvemex.solipyramid.objectives;

public class DemolishPyramidObjective extends Objective {

    public DemolishPyramidObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = toUnlock + " Demolitions";
        mDesc = String.format("Demolish the pyramid %d times.", toUnlock);
    }
}
