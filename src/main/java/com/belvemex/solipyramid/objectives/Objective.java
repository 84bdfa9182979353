/*
 * Tracks progress toward one achievement: a done counter climbs toward a target, and the lock
 * state flips to unlocked once the two are equal. Subclasses only fill in the display name and
 * description, and all counting lives here. Callers report each qualifying event through update.
 * The type decides whether checkAndReset wipes unfinished progress, which happens only for GAME
 * objectives that are still locked.
 */
package com.belvemex.solipyramid.objectives;

public abstract class Objective {

    public enum ObjectiveState {
        LOCKED,
        UNLOCKED
    }
    public enum ObjectiveType {
        NORMAL,
        GAME,
        SHARE
    }
    protected String mName;
    protected String mDesc;
    /**
     * Target count; the objective unlocks when the done count reaches exactly this value.
     */
    private int mUnlockTotal;
    /**
     * Progress so far; starts at 0 and is changed by update, setDoneTotal and checkAndReset.
     */
    private int mDoneTotal;
    private ObjectiveState mState;
    private final ObjectiveType mType;

    public Objective(int toUnlock, ObjectiveType type) {
        mUnlockTotal = toUnlock;
        mDoneTotal = 0;
        mState = ObjectiveState.LOCKED;
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getUnlockTotal() {
        return mUnlockTotal;
    }

    public void setUnlockTotal(int unlockTotal) {
        mUnlockTotal = unlockTotal;
    }

    public int getDoneTotal() {
        return mDoneTotal;
    }

    public void setDoneTotal(int doneTotal) {
        mDoneTotal = doneTotal;
    }

    public ObjectiveState getState() {
        return mState;
    }

    public void setState(ObjectiveState state) {
        mState = state;
    }

    public ObjectiveType getType() {
        return mType;
    }

    public boolean isTypeShare() {
        return mType == ObjectiveType.SHARE;
    }

    public boolean isTypeGame() {
        return mType == ObjectiveType.GAME;
    }

    public boolean isTypeNormal() {
        return mType == ObjectiveType.NORMAL;
    }

    /**
     * Remaining events, e.g. target 25 with 10 done gives 15; goes below zero if the done count is
     * set past the target.
     */
    public int getToGo() {
        return mUnlockTotal - mDoneTotal;
    }

    public String getToGoString() {
        return String.format("%d to go.",getToGo());
    }

    public boolean isLocked() {
        return mState == ObjectiveState.LOCKED;
    }

    public boolean isUnlocked() {
        return mState == ObjectiveState.UNLOCKED;
    }

    /**
     * True only on exact equality: target 5 with 5 done gives true, and with 6 done gives false.
     */
    public boolean canBeUnlocked() {
        return mUnlockTotal == mDoneTotal;
    }

    public void unlock() {
        mState = ObjectiveState.UNLOCKED;
    }

    /**
     * Counts one event and returns true only on the call that unlocks; with target 2, the first
     * call leaves 1 done and returns false, the second unlocks and returns true, and later calls
     * change nothing.
     */
    public boolean update() {
        if (isLocked()) {
            ++mDoneTotal;
            if (canBeUnlocked()) {
                unlock();
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the progress of GAME objectives that are still locked, so their count must be reached
     * within one game; NORMAL and SHARE counts, and any unlocked objective, are kept.
     */
    public void checkAndReset() {
        if (isTypeGame() && isLocked()){
            mDoneTotal = 0;
        }
    }
}
