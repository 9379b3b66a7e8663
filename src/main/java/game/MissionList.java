/*
 * Loads a text asset of mission definitions, one space-separated line per mission, and answers
 * questions about them: whether a fighter's battle counters meet a line's condition, what text
 * describes it, and what reward it pays. The first token picks a category (COMBO, HEALTH, ACTION,
 * TRANSFORM, TRANSFORM_CANCEL, ACTION_CANCEL). Later tokens give a subtype, a MORE-or-other
 * comparison and numbers, and they are split and parsed again on every call. Progress is kept per
 * tier (0, 1, anything else) in static GameSettings counters. getDescription and getReward turn a
 * tier into that counter's value and use it as a line index, while incrementProgress advances it.
 */
package game;

import android.util.Log;

import app.core.GameActivity;
import framework.AssetOpener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import static java.lang.Integer.parseInt;

public class MissionList {
    /**
     * Raw list of the file's lines, read back with String casts. readLines also appends the null
     * that readLine returns at end of stream, so after a complete read the last entry is null.
     */
    private final ArrayList missionLines;
    /**
     * Equals the number of non-null lines after a full read, because the list size counts the
     * trailing null. It is also the index of that null. If the asset cannot be opened, the list is
     * empty and this is -1.
     */
    public final int maxMissionNum;
    /**
     * Tier codes compared with the missionNum argument of the tier-based methods. They choose
     * which GameSettings counter and which reward multiplier apply.
     */
    private final int easyTier = 0;
    private final int mediumTier = 1;
    private final int hardTier = 2;

    MissionList(GameActivity activity, String missionList) {
        // getPlatformHelper supplies the AssetOpener that readLines uses to open the named asset.
        missionLines = readLines(activity.getPlatformHelper(), missionList);
        maxMissionNum = missionLines.size() - 1;
        Log.e("TAG_MISSION", "maxMissionNum = " + maxMissionNum);
    }

    /** Reads the reward value from a mission line */
    private int parseThreshold(int missionNum) {
        // Splitting on a single space means doubled spaces produce empty tokens and shift every
        // index below. The reward is the token after the condition's own numbers: in "COMBO MORE
        // 10 50", cond[2] is the threshold tested in checkCondition and cond[3] = 50 is returned.
        // A null entry, a missing token or a non-numeric token throws instead of reaching the
        // fallback.
        String[] cond = ((String) missionLines.get(missionNum)).split(" ");
        switch (cond[0]) {
            case "COMBO":
                return parseInt(cond[3]);

            case "HEALTH":
                return parseInt(cond[3]);

            case "ACTION":
                String actionType = cond[1];
                switch (actionType) {
                    case "TELEPORT":
                    case "SUPER":
                    case "ULTIMATE":
                    case "GUARD":
                    case "ATTACK":
                        // Action lines hold category, subtype, comparison and count before the
                        // reward, so the reward sits at index 4. For example, "ACTION SUPER MORE 3
                        // 200" yields 200.
                        return parseInt(cond[4]);
                }
                break;

            case "TRANSFORM":
                String transType = cond[1];
                switch (transType) {
                    case "TELEPORT":
                    case "SUPER":
                    case "ULTIMATE":
                    case "GUARD":
                    case "ATTACK":
                        return parseInt(cond[4]);
                    case "WIN":
                    case "ONCE":
                        // WIN and ONCE lines have no comparison or count, so the reward follows
                        // the subtype directly.
                        return parseInt(cond[2]);
                }
                break;

            case "TRANSFORM_CANCEL":
                switch (cond[1]) {
                    case "TELEPORT":
                    case "SUPER":
                    case "ULTIMATE":
                    case "GUARD":
                    case "CHARGE":
                        // Cancel lines carry only a subtype, so index 2 is the reward. A subtype
                        // not listed here breaks out and returns 0.
                        return parseInt(cond[2]);
                }
                break;

            case "ACTION_CANCEL":
                switch (cond[1]) {
                    case "TELEPORT":
                    case "SUPER":
                    case "ULTIMATE":
                    case "GUARD":
                    case "CHARGE":
                        return parseInt(cond[2]);
                }
                break;
        }
        // Reached for an unknown category or subtype, and getReward then scales this 0 to 0 for
        // every tier.
        return 0; // fallback
    }

    /**
     * Reads the line at index missionNum directly, while getDescription and getReward first map a
     * tier through getCurrentMission, so callers of isMissionMet pass a line index. Every
     * threshold comparison is inclusive, and any token other than "MORE" selects the <= branch.
     */
    private boolean checkCondition(int missionNum, Fighter2 battleState, int combo) {
        String[] cond = ((String) missionLines.get(missionNum)).split(" ");
        switch (cond[0]) {
            case "COMBO":
                if (cond[1].equals("MORE")) {
                    return combo >= parseInt(cond[2]);
                } else {
                    return (combo <= parseInt(cond[2]));
                }

            case "HEALTH":
                if (cond[1].equals("MORE")) {
                    // The file value is doubled before it is compared with maxHp: "HEALTH MORE 40"
                    // passes when maxHp is 80 or above.
                    return (battleState.maxHp >= parseInt(cond[2])*2);
                } else {
                    return (battleState.maxHp <= parseInt(cond[2])*2);
                }

            case "ACTION":
                String actionType = cond[1];
                switch (actionType) {
                    // Each ACTION subtype reads its own Fighter2 counter: ULTIMATE reads counterM,
                    // TELEPORT reduceHpCalls, GUARD damageHits, SUPER counterL and ATTACK
                    // counterK. ACTION_CANCEL below requires these same counters to be zero.
                    case "ULTIMATE":
                        if (cond[2].equals("MORE")) {
                            return (battleState.counterM >= parseInt(cond[3]));
                        } else {
                            return (battleState.counterM <= parseInt(cond[3]));
                        }
                    case "TELEPORT":
                        if (cond[2].equals("MORE")) {
                            return (battleState.reduceHpCalls >= parseInt(cond[3]));
                        } else {
                            return (battleState.reduceHpCalls <= parseInt(cond[3]));
                        }
                    case "GUARD":
                        if (cond[2].equals("MORE")) {
                            return (battleState.damageHits >= parseInt(cond[3]));
                        } else {
                            return (battleState.damageHits <= parseInt(cond[3]));
                        }
                    case "SUPER":
                        if (cond[2].equals("MORE")) {
                            return (battleState.counterL >= parseInt(cond[3]));
                        } else {
                            return (battleState.counterL <= parseInt(cond[3]));
                        }
                    case "ATTACK":
                        if (cond[2].equals("MORE")) {
                            return (battleState.counterK >= parseInt(cond[3]));
                        } else {
                            return (battleState.counterK <= parseInt(cond[3]));
                        }
                }
                return false;

            case "TRANSFORM":
                String transType = cond[1];
                // TRANSFORM subtypes read a separate set of counters (counterU, comboReduceHits,
                // comboDamageHits, counterT, counterS), which TRANSFORM_CANCEL also tests for
                // zero.
                switch (transType) {
                    case "ULTIMATE":
                        if (cond[2].equals("MORE")) {
                            return (battleState.counterU >= parseInt(cond[3]));
                        } else {
                            return (battleState.counterU <= parseInt(cond[3]));
                        }
                    case "TELEPORT":
                        if (cond[2].equals("MORE")) {
                            return (battleState.comboReduceHits >= parseInt(cond[3]));
                        } else {
                            return (battleState.comboReduceHits <= parseInt(cond[3]));
                        }
                    case "GUARD":
                        if (cond[2].equals("MORE")) {
                            return (battleState.comboDamageHits >= parseInt(cond[3]));
                        } else {
                            return (battleState.comboDamageHits <= parseInt(cond[3]));
                        }
                    case "SUPER":
                        if (cond[2].equals("MORE")) {
                            return (battleState.counterT >= parseInt(cond[3]));
                        } else {
                            return (battleState.counterT <= parseInt(cond[3]));
                        }
                    case "ATTACK":
                        if (cond[2].equals("MORE")) {
                            return (battleState.counterS >= parseInt(cond[3]));
                        } else {
                            return (battleState.counterS <= parseInt(cond[3]));
                        }
                    case "WIN":
                        // WIN has no threshold. It needs comboActive set and getState() equal to
                        // 0, the same state test every cancel condition adds.
                        return battleState.comboActive && battleState.getState() == 0;
                    case "ONCE":
                        // ONCE passes as soon as canJump is false, with no counter involved.
                        return !battleState.canJump;
                }
                return false;

            case "TRANSFORM_CANCEL":
                switch (cond[1]) {
                    case "ULTIMATE":
                        // A cancel condition passes only when its counter is exactly zero and
                        // getState() returns 0. For CHARGE, this block reads comboEnergyGains,
                        // while ACTION_CANCEL reads energyGains.
                        return battleState.counterU == 0 && battleState.getState() == 0;
                    case "TELEPORT":
                        return battleState.comboReduceHits == 0 && battleState.getState() == 0;
                    case "GUARD":
                        return battleState.comboDamageHits == 0 && battleState.getState() == 0;
                    case "SUPER":
                        return battleState.counterT == 0 && battleState.getState() == 0;
                    case "CHARGE":
                        return battleState.comboEnergyGains == 0 && battleState.getState() == 0;
                }
                return false;

            case "ACTION_CANCEL":
                switch (cond[1]) {
                    case "ULTIMATE":
                        return battleState.counterM == 0 && battleState.getState() == 0;
                    case "TELEPORT":
                        return battleState.reduceHpCalls == 0 && battleState.getState() == 0;
                    case "GUARD":
                        return battleState.damageHits == 0 && battleState.getState() == 0;
                    case "SUPER":
                        return battleState.counterL == 0 && battleState.getState() == 0;
                    case "CHARGE":
                        return battleState.energyGains == 0 && battleState.getState() == 0;
                }
                return false;
        }
        // An unknown first token fails the mission instead of throwing.
        return false;
    }

    private ArrayList readLines(AssetOpener activity, String fileName) {
        String line;
        BufferedReader reader = null;
        ArrayList fileLines = new ArrayList();
        try {
            // The stream is decoded with the platform default charset. An IOException from open or
            // readLine is swallowed, leaving whatever lines were already added.
            reader = new BufferedReader(new InputStreamReader(activity.open(fileName)));
            do {
                line = reader.readLine();
                // The end-of-stream null is added before the loop test sees it, so the loop exits
                // with that null as the last element.
                fileLines.add(line);
            } while (fileLines.get(fileLines.size() - 1) != null);
        } catch (IOException | NumberFormatException ignored) {
        } finally {
            try {
                // The close runs after both a full read and a failed one. reader is still null
                // only when opening failed before it was assigned.
                if (reader != null) reader.close();
            } catch (IOException ignored) {
            }
        }
        return fileLines;
    }

    /** PUBLIC API */
    public boolean isMissionComplete(int missionNum, Fighter2 battleState, int combo) { return isMissionMet(missionNum, battleState, combo); }

    /**
     * Both public names delegate unchanged, so isMissionComplete and isMissionMet give the same
     * answer for the same arguments.
     */
    public boolean isMissionMet(int missionNum, Fighter2 battleState, int combo) {
        return checkCondition(missionNum, battleState, combo);
    }

    public String getDescription(int missionNum) {
        String[] cond = ((String) missionLines.get(getCurrentMission(missionNum))).split(" ");
        switch (cond[0]) {
            case "COMBO":
                if (cond[1].equals("MORE")) {
                    // The number shown comes from the same token index that checkCondition
                    // compares, so editing a line changes both the text and the test.
                    return("Achieve a combo of " + parseInt(cond[2]) + " or more");
                } else {
                    return("Achieve a combo less than " + parseInt(cond[2]));
                }

            case "HEALTH":
                if (cond[1].equals("MORE")) {
                    // The HEALTH number is shown as written with a percent sign, while
                    // checkCondition doubles it before comparing with maxHp.
                    return("Win with health more than " + parseInt(cond[2]) + "%");
                } else {
                    return("Win with health less than " + parseInt(cond[2]) + "%");
                }

            case "ACTION":
                String actionType = cond[1];
                switch (actionType) {
                    case "ULTIMATE":
                        if (cond[2].equals("MORE")) {
                            return("Use ultimate attack more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Use ultimate attack less than " + parseInt(cond[3]) + " times");
                        }

                    case "TELEPORT":
                        if (cond[2].equals("MORE")) {
                            return("Teleport more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Teleport less than " + parseInt(cond[3]) + " times");
                        }

                    case "GUARD":
                        if (cond[2].equals("MORE")) {
                            return("Block more than " + parseInt(cond[3]) + " hits");
                        } else {
                            return("Block less than " + parseInt(cond[3]) + " hits");
                        }

                    case "SUPER":
                        if (cond[2].equals("MORE")) {
                            return("Use super attack more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Use super attack less than " + parseInt(cond[3]) + " times");
                        }

                    case "ATTACK":
                        if (cond[2].equals("MORE")) {
                            return("Use attack more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Use attack less than " + parseInt(cond[3]) + " times");
                        }

                }
                // Reached only for an unknown subtype. The break leads to the empty-string return
                // at the end.
                break;

            case "TRANSFORM":
                String transType = cond[1];
                switch (transType) {
                    case "ULTIMATE":
                        if (cond[2].equals("MORE")) {
                            return("Transform and ultimate attack more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Transform and ultimate attack less than " + parseInt(cond[3]) + " times");
                        }

                    case "TELEPORT":
                        if (cond[2].equals("MORE")) {
                            return("Transform and teleport more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Transform and teleport less than " + parseInt(cond[3]) + " times");
                        }

                    case "GUARD":
                        if (cond[2].equals("MORE")) {
                            return("Transform and Block more than " + parseInt(cond[3]) + " hits");
                        } else {
                            return("Transform and Block less than " + parseInt(cond[3]) + " hits");
                        }

                    case "SUPER":
                        if (cond[2].equals("MORE")) {
                            return("Transform and super attack more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Transform and super attack less than " + parseInt(cond[3]) + " times");
                        }

                    case "ATTACK":
                        if (cond[2].equals("MORE")) {
                            return("Transform and attack more than " + parseInt(cond[3]) + " times");
                        } else {
                            return("Transform and attack less than " + parseInt(cond[3]) + " times");
                        }

                    case "WIN":
                        return("Win while being transformed");
                    case "ONCE":
                        return("Transform character");
                }
                break;

            case "TRANSFORM_CANCEL":
                switch (cond[1]) {
                    case "ULTIMATE":
                        return("Transform and win without using ultimate attack");

                    case "TELEPORT":
                        return("Transform and win without using teleport");

                    case "GUARD":
                        return("Transform and win without guarding");

                    case "SUPER":
                        return("Transform and win without using super attack");

                    case "CHARGE":
                        return("Transform and win without charging");
                }
                break;

            case "ACTION_CANCEL":
                switch (cond[1]) {
                    case "ULTIMATE":
                        return("Win without using a ultimate attack");

                    case "TELEPORT":
                        return("Win without using teleport");

                    case "GUARD":
                        return("Win without guarding");

                    case "SUPER":
                        return("Win without using a super attack");

                    case "CHARGE":
                        return("Win without charging");
                }
                break;

        }

        // Returned for any unmatched category or subtype, so callers receive an empty description
        // instead of an exception.
        return "";
    }

    /**
     * Any value other than 0 or 1 falls through to the hard counter. The counters are static
     * fields of GameSettings, so progress is shared by every MissionList instance.
     */
    public int getCurrentMission(int missionNum) {
        if (missionNum == easyTier) {
            return GameSettings.missionsEasy;
        } else if (missionNum == mediumTier) {
            return GameSettings.missionsNormal;
        }
        return (GameSettings.missionsHard);
    }

    /**
     * Scales the current line's reward by tier. Easy keeps it, medium multiplies by 1.5, and every
     * other tier doubles it: a reward of 25 becomes 25, 37 and 50 respectively.
     */
    public int getReward(int missionNum) {
        if (missionNum == easyTier) {
            return(parseThreshold(getCurrentMission(missionNum)));
        } else if (missionNum == mediumTier) {
            // The float product is cast back to int, which drops the fraction instead of rounding,
            // so an odd reward loses a half.
            return((int) (parseThreshold(getCurrentMission(missionNum))*1.5f));
        } else
            return(parseThreshold(getCurrentMission(missionNum))*2);
    }

    /**
     * Both this method and advanceMission only call incrementProgress, so calling both for one
     * event advances the tier's counter by two.
     */
    public void setStageUnlocked(int missionNum) { incrementProgress(missionNum); }

    public void advanceMission(int missionNum) { incrementProgress(missionNum); }

    /**
     * Advances the shared counter chosen by the same tier mapping as getCurrentMission, so the
     * next getDescription and getReward calls for that tier read the following line. The counter
     * is not compared with maxMissionNum here.
     */
    public void incrementProgress(int missionNum) {
        if (missionNum == easyTier) {
            GameSettings.missionsEasy++;
        } else if (missionNum == mediumTier) {
            GameSettings.missionsNormal++;
        } else {
            GameSettings.missionsHard++;
        }
    }
}
