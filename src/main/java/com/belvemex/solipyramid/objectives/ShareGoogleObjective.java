/*
 * Objective named from Class.toString plus the target count, with a fixed prompt to touch the
 * padlock and share.
 */
package com.belvemex.solipyramid.objectives;

public class ShareGoogleObjective extends Objective {

    public ShareGoogleObjective(int toUnlock, ObjectiveType type) {
        super(toUnlock, type);
        mName = getClass().toString() + toUnlock;
        mDesc = "Touch the padlock to share on\nGoogle+!";
    }
}
