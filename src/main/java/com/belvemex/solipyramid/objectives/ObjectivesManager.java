/*
 * Keeps the single static list of objectives and persists each one's done count to a local file.
 * loadObjectives builds the list once and then, if the file exists, copies saved counts back onto
 * objectives by list position, unlocking any whose count equals its target. saveObjectives writes
 * the counts in the same order, so the creation order in createObjectives is the file format:
 * reordering or inserting objectives shifts every saved count onto a different objective. The
 * public static fields stay null until loadObjectives has run.
 */
package com.belvemex.solipyramid.objectives;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.belvemex.solipyramid.objectives.Objective.ObjectiveType;

import java.util.ArrayList;
import java.util.List;

public class ObjectivesManager {

    public static DemolishPyramidObjective DemolishPyramidObjective1;
    public static DemolishPyramidObjective DemolishPyramidObjective2;
    public static DemolishPyramidObjective DemolishPyramidObjective3;
    public static DemolishPyramidObjective DemolishPyramidObjective4;
    public static SuitedPairsObjective SuitedPairsObjective2;
    public static NocturnePlayObjective NocturnePlayObjective1;
    public static CompleteDemolitionObjective CompleteDemolitionObjective1;
    public static LastRowKingsObjective LastRowKingsObjective2;
    public static PyramidKingsObjective PyramidKingsObjective3;
    public static DeckKingsObjective DeckKingsObjective3;
    private static final String mFileName = "objectives.txt";
    /**
     * Created when the class is first loaded, so Gdx.files must already have been set by the
     * libGDX backend by then.
     */
    private static final FileHandle mFile = Gdx.files.local(mFileName);
    public static final List<Objective> mObjectives = new ArrayList<Objective>();

    private ObjectivesManager() {
    }

    public static void loadObjectives() {
        createObjectives();
        if (mFile.exists()) {
            loadExistingObjectives();
        }
    }

    private static void createObjectives() {
        // The isEmpty guard makes repeated calls keep the existing objectives and their progress
        // instead of adding duplicates.
        if (mObjectives.isEmpty()) {
            DemolishPyramidObjective1 = new DemolishPyramidObjective(5, ObjectiveType.NORMAL);
            mObjectives.add(DemolishPyramidObjective1);
            DemolishPyramidObjective2 = new DemolishPyramidObjective(25, ObjectiveType.NORMAL);
            mObjectives.add(DemolishPyramidObjective2);
            DemolishPyramidObjective3 = new DemolishPyramidObjective(100, ObjectiveType.NORMAL);
            mObjectives.add(DemolishPyramidObjective3);
            DemolishPyramidObjective4 = new DemolishPyramidObjective(200, ObjectiveType.NORMAL);
            mObjectives.add(DemolishPyramidObjective4);
            SuitedPairsObjective2 = new SuitedPairsObjective(25, ObjectiveType.NORMAL);
            mObjectives.add(SuitedPairsObjective2);
            NocturnePlayObjective1 = new NocturnePlayObjective(1, ObjectiveType.NORMAL);
            mObjectives.add(NocturnePlayObjective1);
            CompleteDemolitionObjective1 = new CompleteDemolitionObjective(1, ObjectiveType.SHARE);
            mObjectives.add(CompleteDemolitionObjective1);
            LastRowKingsObjective2 = new LastRowKingsObjective(2, ObjectiveType.GAME);
            mObjectives.add(LastRowKingsObjective2);
            PyramidKingsObjective3 = new PyramidKingsObjective(3, ObjectiveType.GAME);
            mObjectives.add(PyramidKingsObjective3);
            DeckKingsObjective3 = new DeckKingsObjective(3, ObjectiveType.GAME);
            mObjectives.add(DeckKingsObjective3);
        }
    }

    // The file holds each objective's done total, Base64-encoded and separated by '%'.
    private static void loadExistingObjectives() {
        // String.split drops trailing empty strings, so the '%' after the last entry yields no
        // extra element.
        String[] objArray = mFile.readString().split("%");
        String binString;
        int arrayLen = objArray.length;
        for (int i=0; i<arrayLen; i++) {
            // Reset for each entry so that undecodable Base64 counts as 0 rather than reusing the
            // previous entry's text.
            binString = "0";
            try {
                binString = Base64Coder.decodeString(objArray[i]);
            } catch (IllegalArgumentException eia) {
            }
            Objective objective;
            try {
                // Entries beyond the list's end stop the loop; when the file has fewer entries,
                // later objectives keep their current counts.
                objective = mObjectives.get(i);
            } catch (IndexOutOfBoundsException eioob) {
                break;
            }
            int doneTotal = 0;
            try {
                // Text that is not a number also falls back to 0.
                doneTotal = Integer.parseInt(binString);
            } catch (NumberFormatException enf) {
            }
            objective.setDoneTotal(doneTotal);
            // Only ever unlocks and never relocks, so a count below the target leaves the current
            // state unchanged.
            if (objective.canBeUnlocked()) {
                objective.unlock();
            }
        }
    }

    public static void saveObjectives() {
        int listLen = mObjectives.size();
        for (int i=0; i<listLen; ++i) {
            // The append flag is false only for the first entry, so the file is overwritten and
            // then extended with one entry per objective.
            mFile.writeString(getEncodedObjective(mObjectives.get(i)), (i>0));
        }
    }

    private static String getEncodedObjective(Objective objective) {
        // Runs checkAndReset before encoding, which also zeroes the in-memory count; e.g. a locked
        // deck kings objective at 2 of 3 is saved as 0 and stays 0 in memory.
        objective.checkAndReset();
        return Base64Coder.encodeString(Integer.toString(objective.getDoneTotal())) + "%";
    }

    /**
     * Counts the objectives currently in the unlocked state.
     */
    public static int getUnlockedTotal() {
        int tot = 0;
        if (!mObjectives.isEmpty()) {
            for (Objective objective : mObjectives) {
                if (objective.isUnlocked()) {
                    ++tot;
                }
            }
        }
        return tot;
    }
}
