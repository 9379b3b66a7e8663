/*
 * Lays out characters read from a cursor in a seven-column grid of CharacterItem cells and answers
 * lookups about them by slot, number or type. loadCharacters fills the items list, placing each
 * row at a grid cell and giving it a 1-based slot in load order. Rows whose name appears in
 * GameSettings.characterNames with a stageUnlocked value other than 3 are left out. Every lookup
 * scans items linearly and takes the first match, falling back to a fixed default when none
 * matches. Scrolling shifts every item's y together, and resetPositions restores the built
 * positions.
 */
package game;

import android.database.Cursor;
import android.graphics.Point;
import android.util.Log;

import geometry.Box;
import graphics.Animation;

import java.util.ArrayList;

public class CharacterList {

    /**
     * Raw list holding only CharacterItem objects; each accessor casts on read.
     */
    public ArrayList items;
    public int columns = 7;
    /**
     * Rows the grid needs for count entries, e.g. count 20 with 7 columns gives ceil(20 / 7) = 3.
     */
    public int rows;
    /**
     * Number of items loadCharacters places; filtered rows do not count toward it.
     */
    public int count;
    public float cellWidth;
    public float cellHeight;
    public int spacing = 1;
    public int padding = 21;
    Box scrollBounds;

    public CharacterList(int count, int w, int h) {
        items = new ArrayList();
        this.count = count;
        cellWidth = w;
        cellHeight = h;

        this.rows = (int) Math.ceil((float) count / (float) this.columns);
        Log.i("CharacterList", "rows = "+ this.rows);

    }

    private boolean isPresent(Animation a) {
        return (a != null);
    }

    /**
     * A null name or an unlocked value of 0 counts as hidden; the result is passed as the item's
     * hidden argument and so becomes its highlighted flag.
     */
    private boolean isHidden(String name, int unlocked) {
        return(name == null || unlocked == 0);
    }

    /**
     * True only for a name listed in GameSettings.characterNames whose stageUnlocked entry at the
     * same index is anything other than 3. Unlisted names are never filtered.
     */
    private boolean isFiltered(String characterName) {
        for (int i = 0; i < GameSettings.characterNames.length; i++) {
            if (characterName.equals(GameSettings.characterNames[i])) {
                return isStatusActive(i);
            }
        }
        return false;
    }

    private boolean isStatusActive(int i) {
        if (GameSettings.stageUnlocked[i] != 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Falls back to the first item's bounds when no slot matches; with no items, get(0) throws
     * IndexOutOfBoundsException.
     */
    public Box getBoundsBySlot(int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == slot) {
                return ((CharacterItem) items.get(i)).toBounds();
            }
        }
        return ((CharacterItem) items.get(0)).toBounds();
    }

    /**
     * Returns null both when no item has the slot and when the matching item is absent, since
     * absent items keep a null type.
     */
    public FightSettings.CharacterGroup getTypeBySlot(int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == slot) {
                return ((CharacterItem) items.get(i)).getType();
            }
        }
        return null;
    }

    /**
     * 0 signals no match.
     */
    public int getNumberBySlot(int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == slot) {
                return ((CharacterItem) items.get(i)).getNumber();
            }
        }
        return 0;
    }

    /**
     * Matches the first item of this type; absent items have a null type, so passing null finds
     * the first absent item.
     */
    public Animation getSlotByType(FightSettings.CharacterGroup type, int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getType() == type) {
                return ((CharacterItem) items.get(i)).getSlotAt(slot);
            }
        }
        return null;
    }

    public Animation getSlotAt(int index, int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == index) {
                return ((CharacterItem) items.get(i)).getSlotAt(slot);
            }
        }
        return null;
    }

    /**
     * 0 signals no match; slots start at 1, so 0 is never a real slot.
     */
    public int getSlotOfType(FightSettings.CharacterGroup type) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getType() == type) {
                return ((CharacterItem) items.get(i)).getSlotIndex();
            }
        }
        return 0;
    }

    public int getTransformationCount(int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == slot) {
                return ((CharacterItem) items.get(i)).getTransformationCount();
            }
        }
        // Same first-item fallback as getBoundsBySlot, with the same exception on an empty list.
        return ((CharacterItem) items.get(0)).getTransformationCount();
    }

    public String getNameByNumber(int number) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getNumber() == number) {
                return ((CharacterItem) items.get(i)).getName();
            }
        }
        // The string "0" is returned when no item has this number.
        return "0";
    }

    public String getNameBySlot(int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == slot) {
                return ((CharacterItem) items.get(i)).getName();
            }
        }
        return "0";
    }

    public boolean isUnlockedBySlot(int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == slot) {
                return ((CharacterItem) items.get(i)).isUnlocked();
            }
        }
        return false;
    }

    public boolean isHighlightedBySlot(int slot) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getSlotIndex() == slot) {
                return ((CharacterItem) items.get(i)).isHighlighted();
            }
        }
        return false;
    }

    /**
     * Puts each item back at the y it was built with, undoing all scrolling at once.
     */
    public void resetPositions() {
        for (int i = 0; i < items.size(); i++) {
            ((CharacterItem) items.get(i)).resetY();
        }
    }


    /**
     * Moves every item by the same distance so the grid keeps its layout.
     */
    public void scrollUp(float distance) {
        for (int i = 0; i < items.size(); i++) {
            ((CharacterItem) items.get(i)).moveUp(distance);
        }
    }

    public void scrollDown(float distance) {
        for (int i = 0; i < items.size(); i++) {
            ((CharacterItem) items.get(i)).moveDown(distance);
        }
    }

    /**
     * Cursor columns are read by index: 0 number, 1 name, 2 unlocked flag, 3 transformation count,
     * 4 animation name. Presence is tested on, and the animation set comes from,
     * allAnimations[number - 1].
     */
    public void loadCharacters(Cursor cursor, float x, float y, ArrayList allAnimations) {
        Point grid = new Point(0,0);

        // An empty cursor leaves items and scrollBounds untouched.
        if (cursor.getCount() == 0) {
            return;
        }

        cursor.moveToFirst();
        int i = 0;
        // i counts placed items, not cursor rows, so the loop keeps reading until count items
        // exist; the cursor must hold at least count unfiltered rows.
        while (i < count) {
            // filtered rows are skipped without taking a slot
            if (isFiltered(cursor.getString(1)))
            {
                cursor.moveToNext();
                continue;
            }
            // The cell origin steps right by cellWidth per column and lowers y by cellHeight per
            // row. The slot is i + 1. The row's number minus 1 picks the Animation array, so
            // number 1 uses allAnimations[0], and presence depends on that array's first entry.
            items.add(
                    new CharacterItem(
                            x + grid.x * cellWidth,
                            y - grid.y * cellHeight,
                            cellWidth,
                            cellHeight,
                            Integer.parseInt(cursor.getString(0)),
                            i+1,
                            cursor.getString(1),
                            isPresent(((Animation[])allAnimations.get(Integer.parseInt(cursor.getString(0))-1))[0]),
                            isHidden(cursor.getString(1), Integer.parseInt(cursor.getString(2))),
                            ((Animation[])allAnimations.get(Integer.parseInt(cursor.getString(0))-1)),
                            cursor.getString(4),
                            Integer.parseInt(cursor.getString(3))
                    )
            );

            // After every seventh item the column returns to 0 and the row advances, e.g. i = 6
            // ends row 0 and i = 7 lands at column 0 of row 1.
            if ((i+1) % 7 == 0) {
                grid.x = 0;
                grid.y++;
            }
            else {
                grid.x++;
            }
            cursor.moveToNext();
            i++;
        }
        // Spans seven columns and three rows of cells, with its y two cell heights below the start
        // y, which is the y of the third row.
        scrollBounds =
                new Box(
                        x,
                        y - 2 * cellHeight,
                        7 * cellWidth,
                        3 * cellHeight
                );
        Log.i("CharacterList", "scrollBounds.height = " + scrollBounds.height);
    }

    /**
     * Unlike the getters, this renames every item with the number, not just the first.
     */
    public void setNameByNumber(int number, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getNumber() == number) {
                ((CharacterItem) items.get(i)).setName(name);
            }
        }
    }

    /**
     * Clears the highlight on every item with this number.
     */
    public void unhighlightByNumber(int number) {
        for (int i = 0; i < items.size(); i++) {
            if (((CharacterItem) items.get(i)).getNumber() == number) {
                ((CharacterItem) items.get(i)).setHighlighted(false);
            }
        }
    }
}
