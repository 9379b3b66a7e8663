/*
 * Holds one character cell of a selection grid: a box with position and size plus the character's
 * number, 1-based slot, name, animation set, transformation count and unlocked and highlighted
 * flags, with a y that can scroll and be restored to its built value.
 */
package game;

import geometry.Box;
import graphics.Animation;

public class CharacterItem extends Box {
    private FightSettings.CharacterGroup type;
    private Animation[] slots;
    private int slotIndex;
    private String name;

    private int transformationCount;
    private int number;

    private boolean unlocked;
    private boolean highlighted;
    /**
     * Start y kept so resetY can undo any amount of scrolling.
     */
    private final float originalY;

    CharacterItem(final float x, final float y, final float width,
                  final float height, int number, int slotIndex,
                  String typeName, boolean present, boolean hidden,
                  Animation[] allSlots, final String animationName,
                  final int transformationCount) {
        super(x, y, width, height);
        originalY = y;
        this.number = number;
        this.slotIndex = slotIndex;
        // present becomes unlocked and hidden becomes highlighted, as passed in.
        unlocked = present;
        highlighted = hidden;
        name = animationName;
        slots = allSlots;
        this.transformationCount = transformationCount;

        // An absent item is never highlighted and keeps a null type; typeName is not read on this
        // path, so it may be null.
        if (!present) {
            highlighted = false;
            return;
        }
        else {
            // Upper-cased and trimmed first, e.g. " abc " becomes "ABC"; Enum.valueOf throws
            // IllegalArgumentException when no CharacterGroup constant matches.
            type = FightSettings.CharacterGroup.valueOf(typeName.toUpperCase().trim());
        }
    }

    /**
     * Returns this item itself, so moving the returned box moves the item.
     */
    public Box toBounds() {
        return this;
    }

    public Animation getSlotAt(int position) {
        // position indexes straight into the animation array; an index outside it throws
        // ArrayIndexOutOfBoundsException.
        return slots[position];
    }


    public FightSettings.CharacterGroup getType() {
        return type;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public int getTransformationCount() {
        return transformationCount;
    }

    public String getName() {
        return name;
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

    public void resetY() {
        this.position.y = originalY;
    }

    public void moveUp(final float delta) {
        // Up means smaller y; moveDown adds the same delta back.
        this.position.y -= delta;
    }

    public void moveDown(final float delta) {
        this.position.y += delta;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setName(String name) {
        this.name = name;
    }
}
