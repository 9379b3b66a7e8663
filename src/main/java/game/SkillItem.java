/*
 * Holds one skill cell of a selection grid: a box with position and size plus a number, 1-based
 * slot, two texture tiles, a transformation type and unlocked and highlighted flags, with a y that
 * can scroll up or down.
 */
package game;

import geometry.Box;
import graphics.TextureRegion;

public class SkillItem extends Box {
    private FightSettings.PortraitType transformation;
    private TextureRegion tile;
    private TextureRegion secondTile;
    private int slotIndex;
    private int number;

    private boolean unlocked;
    private boolean highlighted;

    public SkillItem(final float x, final float y, final float width,
                     final float height, int number, int slotIndex,
                     String transformationName, boolean present, boolean hidden,
                     TextureRegion firstTile, TextureRegion secondTile){
        super(x, y, width, height);
        this.number = number;
        this.slotIndex = slotIndex;
        // present becomes unlocked and hidden becomes highlighted, as passed in.
        unlocked = present;
        highlighted = hidden;
        this.tile = firstTile;
        this.secondTile = secondTile;

        // Without a first tile the item is never highlighted and its transformation stays null;
        // transformationName is not read on this path.
        if (!present) {
            highlighted = false;
            return;
        }
        else {
            // Upper-cased, trimmed and stripped of all whitespace before the lookup, e.g. "Super
            // Form " becomes "SUPERFORM"; valueOf throws IllegalArgumentException if no
            // PortraitType matches.
            transformation = FightSettings.PortraitType.valueOf(transformationName.toUpperCase().trim().replaceAll("\\s+", ""));
        }

    }

    public Box toBounds() {
        return this;
    }

    public TextureRegion getFirstTile() {
        return tile;
    }

    public FightSettings.PortraitType getTransformation() {
        return transformation;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public TextureRegion getSecondTile() {
        return secondTile;
    }

    public int getNumber() {
        return number;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Up means smaller y; scrollDown adds the same delta back.
     */
    public void scrollUp(final float delta) {
        this.position.y -= delta;
    }

    public void scrollDown(final float delta) {
        this.position.y += delta;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
