/*
 * Objective with a fixed name whose description embeds its target count of same-suit pairs to
 * form.
 */
package com.belvemex.solipyramid.objectives;

public class SuitedPairsObjective extends Objective {
        public SuitedPairsObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = "Suited Pairs";
        mDesc = String.format("Form %d pairs of the same suit.", toUnlock);
    }
}
