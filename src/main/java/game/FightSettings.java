/*
 * Holds the setup of one match as four fighter slots, each a character, a skin index and a carried
 * health value, plus the stage, difficulty tier, bracket cards and opponent pools. Every character
 * or skin setter goes through setSlot, which stores the pair and recomputes that slot's
 * transformation flag and skin, so the effect fields stay in step only while slots are changed
 * through these setters. The many getters are aliases that read the same arrays or constants under
 * different names. The geometry getters return shared constants, so all slots get the same ground
 * y, width and height.
 */
package game;

import geometry.Box;
import geometry.Vector2;
import graphics.Animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Match setup handed from the select screens to BattleScene/DuelMatch and their renderers. Slots
 * are 1 stand (player), 2 opponent (enemy), 3 target (player partner), 4 rest (enemy partner);
 * each caller reads them under its own getter names. A slot's transformation (the alt skin the
 * fighter changes into) is the next skin of its character, when the character has one.
 */
public class FightSettings {
    /** Roster in database id order; the number is how many skins (transformations) it has. */
    public enum CharacterGroup {
        NARUTO(5), SASUKE(2), KAKASHI, MINATO, ITACHI, OBITO, MADARA, ICHIGO(5), RUKIA, RENJI, TOSHIRO,
        BYAKUYA, KEMPACHI, AIZEN, NATSU, GRAY, ERZA, LUCY, JUVIA, GAJEEL, LAXUS, GON, KILLUA, KURAPIKA,
        HISOKA, FEITAN, NETERO, MERUEM, MIDORIYA, KATSUKI, TODOROKI, TORIKO, INUYASHA, SEIYA(2), KIRITO(2),
        ASUNA, EDWARD, ALPHONSE, ROY, SAITAMA, GENOS, SPEEDOSONIC, TSUNA, GOKUDERA, YAMAMOTO, KANEKI,
        RYUUZAKI, OGA, JOTARO, DIO, MELIODAS, KING, MOB, SABER, RIN, YUSUKE, HIEI, KURAMA, BAN, JOSTAR,
        JOSUKE, GOKU(4), VEGETA(3), FRIEZA(2), LUFFY(3), ZORO, SANJI, GOHAN(3), CELL, JIREN;

        /**
         * Valid skin indexes for this character run from 0 to skins - 1, and setSlot compares
         * against this count to decide whether a next skin exists.
         */
        public final int skins;

        CharacterGroup() {
            // Characters declared without a number get a single skin, so they never have a
            // transformation.
            this(1);
        }

        CharacterGroup(int skins) {
            this.skins = skins;
        }
    }

    /** Stages, named as the database stage rows without spaces. */
    public enum PortraitType {
        DRAGONDEN, ABANDONEDPLACE, WATERFALL, ABANDONEDPORT, NIGHTCAMP, WARZONE, FORREST, CLIFFWATERFALL,
        LEAFINSIDE, LUCY, SOUL, CHUNIN
    }

    /** Characters an opponent is drawn from, all in one skin. */
    public static class PlayerPool {
        public List<CharacterGroup> characterIds;
        public int skin;

        public PlayerPool(int skin, CharacterGroup... characterIds) {
            this.skin = skin;
            // The varargs array is copied into a new ArrayList, so the pool can grow or shrink
            // without touching the caller's array; with no arguments the list is empty.
            this.characterIds = new ArrayList<>(Arrays.asList(characterIds));
        }
    }

    /** One card of the tournament bracket; the partner fields are used in team tournaments. */
    public static class RosterEntry {
        public CharacterGroup characterId;
        public int skin;
        public CharacterGroup altCharacterId;
        public int altSkin;
        public Animation sprite;
        public Box hitbox;
        public Vector2 homePosition;
        /**
         * Win flags for rounds 0 to 2; any other round index passed to isWinner or setSide throws
         * ArrayIndexOutOfBoundsException.
         */
        private final boolean[] won = new boolean[3];

        public RosterEntry(CharacterGroup characterId, int skin, CharacterGroup altCharacterId, int altSkin, Animation sprite) {
            this.characterId = characterId;
            this.skin = skin;
            this.altCharacterId = altCharacterId;
            this.altSkin = altSkin;
            this.sprite = sprite;
        }

        public Box body() {
            // Null until place has been called.
            return hitbox;
        }

        public void place(float x, float y, float width, float height) {
            // Each call replaces both the hitbox and homePosition with new objects at the same (x,
            // y) corner.
            hitbox = new Box(x, y, width, height);
            homePosition = new Vector2(x, y);
        }

        public boolean isWinner(int round) {
            return won[round];
        }

        public void setSide(int round, boolean winner) {
            won[round] = winner;
        }

        /**
         * Both names write the same flag as setSide, so a result and a selection for one round
         * overwrite each other.
         */
        public void setResult(int round, boolean winner) { setSide(round, winner); }
        public void setSelected(int round, boolean winner) { setSide(round, winner); }
    }

    static final float PLAYER_X = 120.0F;
    static final float ENEMY_X = 360.0F;
    static final float GROUND_Y = 100.0F;
    static final float WIDTH = 64.0F;
    static final float HEIGHT = 96.0F;
    /**
     * Starting health of every slot, and the value the two enemy-side slots keep, since no setter
     * here changes health[1] or health[3].
     */
    static final int FULL_HP = 228;

    /** Start x of the player side (stand, target) and of the enemy side (opponent, rest). */
    public float spritesA = PLAYER_X;
    public float spritesB = ENEMY_X;
    /** Whether the slot's character can transform, and the skin it transforms into. */
    public boolean player1HasEffect, player2HasEffect, player3HasEffect, player4HasEffect;
    public int player1Effect, player2Effect, player3Effect, player4Effect;
    /**
     * Bracket cards and opponent pools are public lists that callers fill directly; pickPool reads
     * pools.
     */
    public List<RosterEntry> roster = new ArrayList<>();
    public List<PlayerPool> pools = new ArrayList<>();
    /**
     * Until set, all four slots hold NARUTO in skin 0 with full health, and each slot's effect
     * fields stay false and 0 until setSlot first runs for it.
     */
    private final CharacterGroup[] characters = {CharacterGroup.NARUTO, CharacterGroup.NARUTO, CharacterGroup.NARUTO, CharacterGroup.NARUTO};
    private final int[] skins = new int[4];
    private final int[] health = {FULL_HP, FULL_HP, FULL_HP, FULL_HP};
    private PortraitType stage = PortraitType.DRAGONDEN;
    private int tier;
    /**
     * Unseeded, so pickPool's choice differs from run to run.
     */
    private final Random random = new Random();

    /** Sets slot 1..4 and works out its transformation. */
    private void setSlot(int slot, CharacterGroup id, int skin) {
        // slot - 1 indexes the arrays, so a slot outside 1..4 throws before the switch, and the
        // default branch only ever sees slot 4.
        characters[slot - 1] = id;
        skins[slot - 1] = skin;
        // A next skin exists only if skin + 1 is below the character's count; for NARUTO (5 skins)
        // skin 3 gives alt true and effect 4, while skin 4 gives alt false and the effect stays 4.
        boolean alt = skin + 1 < id.skins;
        int altSkin = alt ? skin + 1 : skin;
        switch (slot) {
            case 1: player1HasEffect = alt; player1Effect = altSkin; break;
            case 2: player2HasEffect = alt; player2Effect = altSkin; break;
            case 3: player3HasEffect = alt; player3Effect = altSkin; break;
            default: player4HasEffect = alt; player4Effect = altSkin; break;
        }
    }

    /**
     * Changing the character keeps the skin index already stored for the slot; for example GOKU in
     * skin 3 switched to ZORO leaves skin 3 with no transformation, since 4 < 1 is false.
     */
    public void setPlayerCharacter(CharacterGroup id) { setSlot(1, id, skins[0]); }
    public void setOpponentCharacter(CharacterGroup id) { setSlot(2, id, skins[1]); }
    public void setPlayerTeammate(CharacterGroup id) { setSlot(3, id, skins[2]); }
    public void setOpponentTeammate(CharacterGroup id) { setSlot(4, id, skins[3]); }
    /**
     * setCharacter and setAltCharacter fill the enemy side, slots 2 and 4.
     */
    public void setCharacter(CharacterGroup id) { setOpponentCharacter(id); }
    public void setAltCharacter(CharacterGroup id) { setOpponentTeammate(id); }
    /**
     * Skin setters keep the slot's current character and rerun setSlot, so the transformation is
     * recomputed for the new skin.
     */
    public void setSkin(int skin) { setSlot(2, characters[1], skin); }
    public void setAltSkin(int skin) { setSlot(4, characters[3], skin); }
    public void setPlayerSkin(int skin) { setSlot(1, characters[0], skin); }
    public void setPlayerTeammateSkin(int skin) { setSlot(3, characters[2], skin); }
    public void setPortraitType(PortraitType stage) { this.stage = stage; }
    /** The difficulty tier: 0 easy, 1 normal, 2 hard. */
    public void setStageIndex(int tier) { this.tier = tier; }
    /** Health carried into the next survival round (player side). */
    public void setHealth(int hp) { health[0] = hp; }
    /**
     * setFirstHealth writes the same player hp as setHealth; setSecondHealth writes slot 3, the
     * player partner.
     */
    public void setFirstHealth(int hp) { health[0] = hp; }
    public void setSecondHealth(int hp) { health[2] = hp; }

    /** A random pool; with none set, every character in its first skin. */
    public PlayerPool pickPool() {
        // With no pools, a fresh pool of all characters in skin 0 is built on each call, so
        // changes made to it are not kept in pools.
        if (pools.isEmpty()) return new PlayerPool(0, CharacterGroup.values());
        // Otherwise each stored pool is equally likely, and the stored object itself is returned,
        // so edits to it change the entry in pools.
        return pools.get(random.nextInt(pools.size()));
    }

    /** Super (hitLeft) and ultimate (hitRight) kind: 0 fires the Attacker projectile, else hits through the move. */
    public int leftHit(CharacterGroup id, int skin) { return 1; }
    public int rightHit(CharacterGroup id, int skin) { return 1; }
    /**
     * computeLeft and computeRight only forward to leftHit and rightHit, so those two methods
     * decide every hit kind returned below.
     */
    public int computeLeft(CharacterGroup id, int skin) { return leftHit(id, skin); }
    public int computeRight(CharacterGroup id, int skin) { return rightHit(id, skin); }

    public PortraitType getStageTexture() { return stage; }
    /**
     * getLevel and getFrameIndex both return the tier as it was set, with no range check.
     */
    public int getLevel() { return tier; }
    public int getFrameIndex() { return tier; }

    // Fighter2 constructor values (x is spritesA/spritesB): y, width, height, carried hp.
    public float getLeftX() { return GROUND_Y; }
    public float getLeftY() { return WIDTH; }
    public float getLeftHp() { return HEIGHT; }
    public int getLeftMode() { return health[0]; }
    /**
     * The right-side getters return the same three constants as the left side.
     */
    public float getRightX() { return GROUND_Y; }
    public float getRightY() { return WIDTH; }
    public float getRightHp() { return HEIGHT; }
    /**
     * Per-slot geometry: Level A..D is the ground y, X A..D the width and Y A..D the height,
     * identical for every slot.
     */
    public float getLevelA() { return GROUND_Y; }
    public float getLevelB() { return GROUND_Y; }
    public float getLevelC() { return GROUND_Y; }
    public float getLevelD() { return GROUND_Y; }
    public float getXA() { return WIDTH; }
    public float getXB() { return WIDTH; }
    public float getXC() { return WIDTH; }
    public float getXD() { return WIDTH; }
    public float getYA() { return HEIGHT; }
    public float getYB() { return HEIGHT; }
    public float getYC() { return HEIGHT; }
    public float getYD() { return HEIGHT; }
    /**
     * Scale A and B return the carried health of slots 1 and 3, matching setFirstHealth and
     * setSecondHealth.
     */
    public int getScaleA() { return health[0]; }
    public int getScaleB() { return health[2]; }
    /**
     * The remaining size getters return the same shared width and height.
     */
    public float player1Width() { return WIDTH; }
    public float player2Width() { return WIDTH; }
    public float player1Height() { return HEIGHT; }
    public float player2Height() { return HEIGHT; }
    public float firstWidth() { return WIDTH; }
    public float secondWidth() { return WIDTH; }
    public float firstHeight() { return HEIGHT; }
    public float secondHeight() { return HEIGHT; }

    // Hit kinds per slot; A..D here are stand, opponent, target, rest.
    public int getLeftHitLeft() { return leftHit(characters[0], skins[0]); }
    public int getLeftHitRight() { return rightHit(characters[0], skins[0]); }
    /**
     * The right side in these four names is slot 2, the opponent.
     */
    public int getRightHitLeft() { return leftHit(characters[1], skins[1]); }
    public int getRightHitRight() { return rightHit(characters[1], skins[1]); }
    /**
     * A and B forward to the left and right getters above, while C and D read slots 3 and 4
     * directly.
     */
    public int getHitLeftA() { return getLeftHitLeft(); }
    public int getHitRightA() { return getLeftHitRight(); }
    public int getHitLeftB() { return getRightHitLeft(); }
    public int getHitRightB() { return getRightHitRight(); }
    public int getHitLeftC() { return leftHit(characters[2], skins[2]); }
    public int getHitRightC() { return rightHit(characters[2], skins[2]); }
    public int getHitLeftD() { return leftHit(characters[3], skins[3]); }
    public int getHitRightD() { return rightHit(characters[3], skins[3]); }

    // Character and (normal) skin per slot, under each caller's names.
    public CharacterGroup getPlayer1Texture() { return characters[0]; }
    public CharacterGroup getPlayer2Texture() { return characters[1]; }
    public CharacterGroup getPlayer3Texture() { return characters[2]; }
    public CharacterGroup getPlayer4Texture() { return characters[3]; }
    /**
     * These return each slot's stored skin index; the transformation skin is held in player1Effect
     * to player4Effect instead.
     */
    public int getPlayer1AltTexture() { return skins[0]; }
    public int getPlayer2AltTexture() { return skins[1]; }
    public int getPlayer3AltTexture() { return skins[2]; }
    public int getPlayer4AltTexture() { return skins[3]; }
    /**
     * Front and back here map to slots 1, 2, 3 and 4 in that order, so getOpponentFrontId reads
     * slot 3, which the class comment lists as the player partner.
     */
    public CharacterGroup getPlayerFrontId() { return characters[0]; }
    public CharacterGroup getPlayerBackId() { return characters[1]; }
    public CharacterGroup getOpponentFrontId() { return characters[2]; }
    public CharacterGroup getOpponentBackId() { return characters[3]; }
    public int getPlayerFrontPalette() { return skins[0]; }
    public int getPlayerBackPalette() { return skins[1]; }
    public int getOpponentFrontPalette() { return skins[2]; }
    public int getOpponentBackPalette() { return skins[3]; }
    /**
     * player1Costume and player1Character return slot 1's character and skin, and the player2 pair
     * does the same for slot 2.
     */
    public CharacterGroup player1Costume() { return characters[0]; }
    public CharacterGroup player2Costume() { return characters[1]; }
    public int player1Character() { return skins[0]; }
    public int player2Character() { return skins[1]; }
    /**
     * first to fourth read slots 1 to 4 in order.
     */
    public CharacterGroup firstBounds() { return characters[0]; }
    public CharacterGroup secondBounds() { return characters[1]; }
    public CharacterGroup thirdBounds() { return characters[2]; }
    public CharacterGroup fourthBounds() { return characters[3]; }
    public int firstId() { return skins[0]; }
    public int secondId() { return skins[1]; }
    public int thirdId() { return skins[2]; }
    public int fourthId() { return skins[3]; }
    /**
     * P1 and P2 cover the player side, slots 1 and 3.
     */
    public CharacterGroup getCharacterP1() { return characters[0]; }
    public CharacterGroup getCharacterP2() { return characters[2]; }
    public int getAltSkinP1() { return skins[0]; }
    public int getAltSkinP2() { return skins[2]; }
    /**
     * Primary and secondary cover the enemy side, slots 2 and 4.
     */
    public CharacterGroup getPrimaryLevel() { return characters[1]; }
    public CharacterGroup getSecondaryLevel() { return characters[3]; }
    public int getPrimaryAlternate() { return skins[1]; }
    public int getSecondaryAlternate() { return skins[3]; }
}
