/*
 * Lays out skills read from a cursor in a three-column grid of SkillItem cells and answers lookups
 * about them by slot or number. loadSkills reads count consecutive rows starting at a given cursor
 * position, pairing the i-th row read with tile i from each texture array. Lookups scan the list
 * linearly and use the first skill with the slot, returning a fixed default when none matches.
 * Scrolling shifts every skill's y together.
 */
package game;

import android.database.Cursor;
import android.graphics.Point;

import geometry.Box;
import graphics.TextureRegion;

import java.util.ArrayList;

public class SkillList {

    /**
     * Raw list holding only SkillItem objects, cast on each read.
     */
    public ArrayList skills;
    public int columns = 3;
    public int rows;
    public int count;
    public float cellWidth;
    public float cellHeight;
    public int spacing = 1;
    public int maxVisible = 6;
    Box scrollBounds;

    public SkillList(int count, int w, int h) {
        this.skills = new ArrayList();
        this.count = count;
        cellWidth = w;
        cellHeight = h;

        // E.g. count 6 with 3 columns gives 2 rows.
        this.rows = (int) Math.ceil((float) count / (float) this.columns);
    }

    private boolean isPresent(TextureRegion t) {
        return (t != null);
    }

    /**
     * A null name or an unlocked value of 0 gives true, which becomes the item's highlighted flag.
     */
    private boolean isHidden(String name, int unlocked) {
        return(name == null || unlocked == 0);
    }

    public Box getBoundsBySlot(int slot) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getSlotIndex() == slot) {
                return ((SkillItem) skills.get(i)).toBounds();
            }
        }
        // Falls back to the first skill's bounds; with no skills, get(0) throws
        // IndexOutOfBoundsException.
        return ((SkillItem) skills.get(0)).toBounds();
    }

    /**
     * Returns the default both when no skill has the slot and when the first matching skill's tile
     * is null; the break stops the scan at that first match.
     */
    public TextureRegion getFirstTileOrDefault(int slot, TextureRegion defaultTexture) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getSlotIndex() == slot) {
                if (((SkillItem) skills.get(i)).getFirstTile() != null) {
                    return ((SkillItem) skills.get(i)).getFirstTile();
                }
                break;
            }
        }
        return defaultTexture;
    }

    /**
     * Same rule as getFirstTileOrDefault, applied to the second tile.
     */
    public TextureRegion getSecondTileOrDefault(int slot, TextureRegion defaultTexture) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getSlotIndex() == slot) {
                if (((SkillItem) skills.get(i)).getSecondTile() != null) {
                    return ((SkillItem) skills.get(i)).getSecondTile();
                }
                break;
            }
        }
        return defaultTexture;
    }

    public int getNumberBySlot(int slot) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getSlotIndex() == slot) {
                return ((SkillItem) skills.get(i)).getNumber();
            }
        }
        return 0;
    }

    /**
     * null both for no match and for skills built without a first tile.
     */
    public FightSettings.PortraitType getTransformationBySlot(int slot) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getSlotIndex() == slot) {
                return ((SkillItem) skills.get(i)).getTransformation();
            }
        }
        return null;
    }

    public boolean isUnlockedBySlot(int slot) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getSlotIndex() == slot) {
                return ((SkillItem) skills.get(i)).isUnlocked();
            }
        }
        return false;
    }

    public boolean isHighlightedBySlot(int slot) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getSlotIndex() == slot) {
                return ((SkillItem) skills.get(i)).isHighlighted();
            }
        }
        return false;
    }

    public void scrollUp(float distance) {
        for (int i = 0; i < skills.size(); i++) {
            ((SkillItem) skills.get(i)).scrollUp(distance);
        }
    }

    public void scrollDown(float distance) {
        for (int i = 0; i < skills.size(); i++) {
            ((SkillItem) skills.get(i)).scrollDown(distance);
        }
    }

    public void loadSkills(Cursor skillNames, float x, float y, TextureRegion[] skillTiles, TextureRegion[] secondTiles, int stageOffset) {
        Point grid = new Point(0,0);

        if (skillNames.getCount() == 0) {
            return;
        }

        // Rows before stageOffset are skipped; the loop stops when the cursor position reaches
        // count + stageOffset, so count rows are read, e.g. offset 6 and count 6 read rows 6 to
        // 11.
        skillNames.moveToPosition(stageOffset);
        // i starts at 0 whatever the offset, so both tile arrays are indexed from 0 and need at
        // least count entries; the number is i + 100 (100, 101, ...) and the slot is i + 1.
        for (int i = 0; skillNames.getPosition() < (count + stageOffset); i++) {
            skills.add(
                    new SkillItem(
                            x + grid.x * cellWidth,
                            y - grid.y * cellHeight,
                            cellWidth,
                            cellHeight,
                            i+100,
                            i+1,
                            skillNames.getString(1),
                            isPresent(skillTiles[i]),
                            isHidden(skillNames.getString(1), Integer.parseInt(skillNames.getString(2))),
                            skillTiles[i],
                            secondTiles[i]
                            )
            );

            // After every third skill the column resets and the row advances, e.g. i = 2 ends row
            // 0 and i = 3 starts row 1.
            if ((i+1) % 3 == 0) {
                grid.x = 0;
                grid.y++;
            }
            else {
                grid.x++;
            }
            skillNames.moveToNext();
        }
        // Spans three columns and two rows of cells, with its y one cell height below the start y,
        // which is the y of the second row.
        scrollBounds =
                new Box(
                        x,
                        y - cellHeight,
                        3 * cellWidth,
                        2 * cellHeight
                );
    }

    /**
     * Clears the highlight on every skill with this number, e.g. 100 for the first one loaded.
     */
    public void unhighlightByNumber(int number) {
        for (int i = 0; i < skills.size(); i++) {
            if (((SkillItem) skills.get(i)).getNumber() == number) {
                ((SkillItem) skills.get(i)).setHighlighted(false);
            }
        }
    }

}
