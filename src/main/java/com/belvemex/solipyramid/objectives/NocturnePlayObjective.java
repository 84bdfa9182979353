/*
 * Objective with a fixed name whose description embeds its target count of games completed from 2
 * to 3AM.
 */
package com.belvemex.solipyramid.objectives;

public class NocturnePlayObjective extends Objective {

    public NocturnePlayObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = "Nocturne Player";
        mDesc = String.format("Complete %d game from 2 to 3AM.", toUnlock);
    }
}
