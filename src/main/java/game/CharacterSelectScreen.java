package game;

import android.database.Cursor;
import android.text.TextUtils;

import app.core.GameScreen;
import framework.Engine;
import framework.Input;
import geometry.Box;
import geometry.Collisions;
import geometry.Vector2;
import graphics.Animation;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Character and stage select, between the menus and every fight. difficulty is the game mode (0
 * normal match with missions, 1 survival, 2 practice, 3 tournament) and teamMode picks 2v2; the
 * fight code reads both. Phase 0 picks the player's character (team: two, P1 and P2) and its form,
 * phase 1 the stage and, in modes 0 and 1, the tier. A tournament fixes stage, tier and team, so
 * it starts from phase 0. A locked character, form or stage is bought here with coins. Coordinates
 * are in the 480x320 space; Box arguments are the lower-left corner and the size.
 */
public class CharacterSelectScreen extends GameScreen {

    public static int difficulty;
    public static boolean teamMode;

    /** Prices in coins: a character (with its first form), one more form of it, a stage. */
    static final int CHARACTER_PRICE = 1500;
    static final int FORM_PRICE = 1000;
    static final int STAGE_PRICE = 500;

    static final float GRID_X = 12;
    /** Character cells: 7 columns, 3 rows shown, the top row's lower edge at CHARACTER_Y. */
    static final float CELL = 48;
    static final float CHARACTER_Y = 212;
    /** Stage cells: 3 columns, 2 rows shown, the top row's lower edge at STAGE_Y. */
    static final float STAGE_WIDTH = 108;
    static final float STAGE_HEIGHT = 62;
    static final float STAGE_Y = 176;
    /** A touch that moves less than this between down and up is a tap, not a scroll. */
    static final float TAP_SLOP = 10;
    static final String[] TIERS = {"easy", "normal", "hard"};

    Box backButton = new Box(4, 276, 40, 40);
    Box firstFighterButton = new Box(358, 210, 52, 52);
    Box secondFighterButton = new Box(420, 210, 52, 52);
    Box previousFormButton = new Box(354, 146, 30, 28);
    Box nextFormButton = new Box(446, 146, 30, 28);
    Box buyButton = new Box(375, 68, 80, 32);
    Box startButton = new Box(375, 20, 80, 32);
    Box[] tierButtons = {new Box(375, 205, 80, 30), new Box(375, 165, 80, 30), new Box(375, 125, 80, 30)};

    CharacterList characters;
    SkillList stages;
    int phase = 0;
    /** List slot and form of the player's fighters; the second is the team partner. */
    int[] chosenSlot = {1, 1};
    int[] chosenForm = {0, 0};
    /** Which fighter the grid, the form buttons and Buy work on. */
    int activeFighter = 0;
    int chosenStage = 1;
    int tier = 0;
    float characterScroll = 0;
    float stageScroll = 0;
    boolean dragging = false;
    float lastY;
    float dragDistance;
    boolean backRequested = false;
    String message = "";
    float messageTime = 0;
    float stateTime = 0;
    Vector2 pointer = new Vector2(0, 0);
    SecureRandom random = new SecureRandom();

    /**
     * Rows come back in id order: the characters, then the 12 stage rows (ids 100 and up, one per
     * GameAssets.buttons entry). Back from a fight (LevelScreen2.active) the menu music starts again.
     */
    public CharacterSelectScreen(Engine engine, int mode, boolean teamMode) {
        super(engine);
        difficulty = mode;
        CharacterSelectScreen.teamMode = teamMode;

        unlockPrizeCharacters();
        Cursor cursor = activity.saveManager.queryAll();
        int characterRows = cursor.getCount() - GameAssets.buttons.length;
        characters = new CharacterList(countShown(cursor, characterRows), (int) CELL, (int) CELL);
        characters.loadCharacters(cursor, GRID_X, CHARACTER_Y, portraits());
        stages = new SkillList(GameAssets.buttons.length, (int) STAGE_WIDTH, (int) STAGE_HEIGHT);
        stages.loadSkills(cursor, GRID_X, STAGE_Y, GameAssets.buttons, GameAssets.buttonsPressed, characterRows);
        cursor.close();

        if (LevelScreen2.active) {
            LevelScreen2.active = false;
            if (!GameAssets.music.isPlaying()) {
                GameAssets.playMusic(GameAssets.music);
            }
        }
    }

    /**
     * A won tournament's first prize "adds a new character": the row of its name in
     * GameSettings.characterNames is unlocked with its first form once the status is 3.
     */
    private void unlockPrizeCharacters() {
        Cursor cursor = activity.saveManager.queryAll();
        while (cursor.moveToNext()) {
            for (int j = 0; j < GameSettings.characterNames.length; j++) {
                if (cursor.getString(1).equals(GameSettings.characterNames[j]) && GameSettings.stageUnlocked[j] == 3
                        && cursor.getInt(2) == 0) {
                    activity.saveManager.updateUnlocked(cursor.getString(0), 1);
                    activity.saveManager.updateUnlockedTrans(cursor.getString(0), "1" + cursor.getString(4).substring(1));
                }
            }
        }
        cursor.close();
    }

    /** The character rows CharacterList shows: all but the names of tournaments not yet won. */
    private int countShown(Cursor cursor, int rows) {
        int shown = rows;
        for (int i = 0; i < rows; i++) {
            cursor.moveToPosition(i);
            for (int j = 0; j < GameSettings.characterNames.length; j++) {
                if (cursor.getString(1).equals(GameSettings.characterNames[j]) && GameSettings.stageUnlocked[j] != 3) {
                    shown--;
                }
            }
        }
        return shown;
    }

    /** One portrait per form of every character, in database id order (region portrait_<name>[_<form>]). */
    private ArrayList portraits() {
        ArrayList all = new ArrayList();
        for (FightSettings.CharacterGroup id : FightSettings.CharacterGroup.values()) {
            Animation[] forms = new Animation[id.skins];
            for (int form = 0; form < id.skins; form++) {
                forms[form] = new Animation(0.2f, activity.input.findRegion("portrait_" + id.name().toLowerCase() + (form > 0 ? "_" + form : "")));
            }
            all.add(forms);
        }
        return all;
    }

    /** The unlockedTrans flags ("1" unlocked), which CharacterItem keeps as its name. */
    private String[] formFlags(int slot) {
        return characters.getNameBySlot(slot).split(" ");
    }

    private int formCount(int slot) {
        return Math.min(characters.getTransformationCount(slot), characters.getTypeBySlot(slot).skins);
    }

    private boolean isFormUnlocked(int slot, int form) {
        String[] flags = formFlags(slot);
        return form < flags.length && flags[form].equals("1");
    }

    private boolean isPlayable(int fighter) {
        return !characters.isHighlightedBySlot(chosenSlot[fighter]) && isFormUnlocked(chosenSlot[fighter], chosenForm[fighter]);
    }

    /** What Buy would cost now; 0 when the selection is already unlocked. */
    private int price() {
        if (phase == 1) {
            return stages.isHighlightedBySlot(chosenStage) ? STAGE_PRICE : 0;
        }
        int slot = chosenSlot[activeFighter];
        if (characters.isHighlightedBySlot(slot)) {
            return CHARACTER_PRICE;
        }
        return isFormUnlocked(slot, chosenForm[activeFighter]) ? 0 : FORM_PRICE;
    }

    /** Unlocks the selected stage, character (with its first form) or form, if the coins cover it. */
    private void buy() {
        int price = price();
        if (GameSettings.totalCoins < price) {
            GameAssets.playSound(GameAssets.backClickSound);
            showMessage("Not enough coins");
            return;
        }
        GameSettings.addCoins(-price);
        GameSettings.saveCoinsAndScore(3);
        if (phase == 1) {
            int number = stages.getNumberBySlot(chosenStage);
            activity.saveManager.updateUnlocked(String.valueOf(number), 1);
            stages.unhighlightByNumber(number);
        } else {
            int slot = chosenSlot[activeFighter];
            int number = characters.getNumberBySlot(slot);
            String[] flags = formFlags(slot);
            if (characters.isHighlightedBySlot(slot)) {
                activity.saveManager.updateUnlocked(String.valueOf(number), 1);
                characters.unhighlightByNumber(number);
                flags[0] = "1";
            } else {
                flags[chosenForm[activeFighter]] = "1";
            }
            String unlockedTrans = TextUtils.join(" ", flags);
            activity.saveManager.updateUnlockedTrans(String.valueOf(number), unlockedTrans);
            characters.setNameByNumber(number, unlockedTrans);
        }
        GameAssets.playSound(GameAssets.stampSound);
        showMessage("Unlocked!");
    }

    private void showMessage(String text) {
        message = text;
        messageTime = 2;
    }

    /** The characters the grid shows, the roster the CPU side is drawn from. */
    private List<FightSettings.CharacterGroup> shownCharacters() {
        List<FightSettings.CharacterGroup> shown = new ArrayList<>();
        for (Object item : characters.items) {
            shown.add(((CharacterItem) item).getType());
        }
        return shown;
    }

    private FightSettings.CharacterGroup cpuCharacter() {
        List<FightSettings.CharacterGroup> shown = shownCharacters();
        return shown.get(random.nextInt(shown.size()));
    }

    /**
     * Fills the FightSettings and hands it to LevelScreen2: stage 3 a single fight (modes 0 and
     * 2), 4 the first survival round, 7 the tournament bracket. Survival and tournament count their
     * wins in GameSettings.reserved from 0.
     */
    private void startFight() {
        FightSettings settings = new FightSettings();
        FightSettings.CharacterGroup player = characters.getTypeBySlot(chosenSlot[0]);
        FightSettings.CharacterGroup partner = characters.getTypeBySlot(chosenSlot[teamMode ? 1 : 0]);
        settings.setPlayerCharacter(player);
        settings.setPlayerSkin(chosenForm[0]);
        if (teamMode) {
            settings.setPlayerTeammate(partner);
            settings.setPlayerTeammateSkin(chosenForm[1]);
        }
        int stage = 3;
        if (difficulty == 3) {
            // The first eight stages are those of the eight named tournaments; the ninth is random.
            // Its tier is GameSettings.characterTiers, where 3 means a random one.
            int index = GameSettings.selectedIndex;
            FightSettings.PortraitType[] all = FightSettings.PortraitType.values();
            settings.setPortraitType(index < 8 ? all[index] : all[random.nextInt(all.length)]);
            settings.setStageIndex(GameSettings.characterTiers[index] < 3 ? GameSettings.characterTiers[index] : random.nextInt(3));
            settings.roster.add(new FightSettings.RosterEntry(player, chosenForm[0], partner, chosenForm[teamMode ? 1 : 0], characters.getSlotAt(chosenSlot[0], chosenForm[0])));
            List<FightSettings.CharacterGroup> cpu = shownCharacters();
            cpu.remove(player);
            Collections.shuffle(cpu, random);
            for (int i = 0; i < 7; i++) {
                settings.roster.add(new FightSettings.RosterEntry(cpu.get(i), 0, cpu.get(i + 7), 0, characters.getSlotByType(cpu.get(i), 0)));
            }
            stage = 7;
        } else {
            settings.setPortraitType(stages.getTransformationBySlot(chosenStage));
            settings.setStageIndex(difficulty == 2 ? 0 : tier);
            if (difficulty == 1) {
                // One pool per form up to the tier: easy meets first forms only, hard also second
                // transformations.
                for (int form = 0; form <= tier; form++) {
                    FightSettings.PlayerPool pool = new FightSettings.PlayerPool(form);
                    for (FightSettings.CharacterGroup id : shownCharacters()) {
                        if (id.skins > form) {
                            pool.characterIds.add(id);
                        }
                    }
                    settings.pools.add(pool);
                }
                stage = 4;
            } else {
                settings.setOpponentCharacter(cpuCharacter());
                if (teamMode) {
                    settings.setOpponentTeammate(cpuCharacter());
                }
            }
        }
        GameSettings.reserved = 0;
        if (GameAssets.music.isPlaying()) {
            GameAssets.music.stop();
        }
        engine.setScreen(new LevelScreen2(engine, stage, settings));
    }

    /** Phase 1 steps back to phase 0; phase 0 returns to the main menu. */
    private void goBack() {
        GameAssets.playSound(GameAssets.backClickSound);
        if (phase == 1) {
            phase = 0;
        } else {
            engine.setScreen(new MainMenuScreen(engine));
        }
    }

    /** Moves the shown grid by distance (up when positive), kept within its rows. */
    private void scroll(float distance) {
        if (phase == 0) {
            float max = Math.max(0, (characters.rows - 3) * CELL);
            float next = Math.max(0, Math.min(max, characterScroll + distance));
            characters.scrollDown(next - characterScroll);
            characterScroll = next;
        } else {
            float max = Math.max(0, (stages.rows - 2) * STAGE_HEIGHT);
            float next = Math.max(0, Math.min(max, stageScroll + distance));
            stages.scrollDown(next - stageScroll);
            stageScroll = next;
        }
    }

    /** Lines the grid up on whole rows again after a drag. */
    private void snap() {
        if (phase == 0) {
            scroll(Math.round(characterScroll / CELL) * CELL - characterScroll);
        } else {
            scroll(Math.round(stageScroll / STAGE_HEIGHT) * STAGE_HEIGHT - stageScroll);
        }
    }

    private boolean isShown(Box cell, Box bounds) {
        return cell.position.y >= bounds.position.y - 1 && cell.position.y + cell.height <= bounds.position.y + bounds.height + 1;
    }

    private void tapGrid() {
        if (phase == 0) {
            for (Object o : characters.items) {
                CharacterItem item = (CharacterItem) o;
                if (isShown(item, characters.scrollBounds) && Collisions.rectContains(item, pointer)) {
                    GameAssets.playSound(GameAssets.clickSound);
                    chosenSlot[activeFighter] = item.getSlotIndex();
                    chosenForm[activeFighter] = 0;
                    return;
                }
            }
        } else {
            for (Object o : stages.skills) {
                SkillItem item = (SkillItem) o;
                if (isShown(item, stages.scrollBounds) && Collisions.rectContains(item, pointer)) {
                    GameAssets.playSound(GameAssets.clickSound);
                    chosenStage = item.getSlotIndex();
                    return;
                }
            }
        }
    }

    /** A touch released outside a grid drag. Returns true when it was handled. */
    private boolean handleTap() {
        if (Collisions.rectContains(backButton, pointer)) {
            goBack();
            return true;
        }
        if (price() > 0 && Collisions.rectContains(buyButton, pointer)) {
            buy();
            return true;
        }
        if (phase == 0) {
            if (teamMode && Collisions.rectContains(firstFighterButton, pointer)) {
                GameAssets.playSound(GameAssets.clickSound);
                activeFighter = 0;
                return true;
            } else if (teamMode && Collisions.rectContains(secondFighterButton, pointer)) {
                GameAssets.playSound(GameAssets.clickSound);
                activeFighter = 1;
                return true;
            } else if (Collisions.rectContains(previousFormButton, pointer)) {
                GameAssets.playSound(GameAssets.clickSound);
                int count = formCount(chosenSlot[activeFighter]);
                chosenForm[activeFighter] = (chosenForm[activeFighter] + count - 1) % count;
                return true;
            } else if (Collisions.rectContains(nextFormButton, pointer)) {
                GameAssets.playSound(GameAssets.clickSound);
                chosenForm[activeFighter] = (chosenForm[activeFighter] + 1) % formCount(chosenSlot[activeFighter]);
                return true;
            } else if (Collisions.rectContains(startButton, pointer)) {
                for (int fighter = 0; fighter < (teamMode ? 2 : 1); fighter++) {
                    if (!isPlayable(fighter)) {
                        GameAssets.playSound(GameAssets.backClickSound);
                        activeFighter = fighter;
                        showMessage("Locked: buy it first");
                        return true;
                    }
                }
                GameAssets.playSound(GameAssets.clickSound);
                if (difficulty == 3) {
                    startFight();
                } else {
                    phase = 1;
                }
                return true;
            }
        } else {
            if (difficulty < 2) {
                for (int i = 0; i < tierButtons.length; i++) {
                    if (Collisions.rectContains(tierButtons[i], pointer)) {
                        GameAssets.playSound(GameAssets.clickSound);
                        tier = i;
                        return true;
                    }
                }
            }
            if (Collisions.rectContains(startButton, pointer)) {
                if (stages.isHighlightedBySlot(chosenStage)) {
                    GameAssets.playSound(GameAssets.backClickSound);
                    showMessage("Locked: buy it first");
                } else {
                    GameAssets.playSound(GameAssets.clickSound);
                    startFight();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A touch down inside the shown grid starts a drag that scrolls it; released within TAP_SLOP
     * it is a tap on a cell. Any other release is a tap on the buttons. Back is handled here too,
     * on the GL thread.
     */
    @Override
    public void update(float deltaTime) {
        stateTime += deltaTime;
        if (messageTime > 0) {
            messageTime -= deltaTime;
        }
        if (backRequested) {
            backRequested = false;
            goBack();
            return;
        }
        List events = engine.getInput().getTouchEvents();
        engine.getInput().consumeTouchEvents();
        int len = events.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = (Input.TouchEvent) events.get(i);
            pointer.set(event.x, event.y);
            activity.camera.unproject(pointer);
            if (event.type == 0) {
                dragging = Collisions.rectContains(phase == 0 ? characters.scrollBounds : stages.scrollBounds, pointer);
                lastY = pointer.y;
                dragDistance = 0;
            } else if (event.type == 2 && dragging) {
                scroll(pointer.y - lastY);
                dragDistance += Math.abs(pointer.y - lastY);
                lastY = pointer.y;
            } else if (event.type == 1) {
                if (dragging) {
                    dragging = false;
                    snap();
                    if (dragDistance < TAP_SLOP) {
                        tapGrid();
                    }
                } else if (handleTap()) {
                    return;
                }
            }
        }
    }

    private String title() {
        String[] modes = {"Normal Match", "Survival", "Practice", GameSettings.stageNames[GameSettings.selectedIndex] + " Tournament"};
        return modes[difficulty];
    }

    private void drawCharacters() {
        for (Object o : characters.items) {
            CharacterItem item = (CharacterItem) o;
            if (!isShown(item, characters.scrollBounds)) {
                continue;
            }
            float x = item.position.x + CELL / 2;
            float y = item.position.y + CELL / 2;
            if (item.getSlotIndex() == chosenSlot[activeFighter]) {
                activity.frameTimer.drawRegion(x, y, CELL, CELL, activity.input.findRegion("white_bg"));
            }
            activity.frameTimer.drawRegion(x, y, CELL - 6, CELL - 6, item.getSlotAt(0).getKeyFrame(stateTime));
            if (item.isHighlighted()) {
                activity.frameTimer.drawRegion(x + 14, y - 10, 10, 19, activity.input.findRegion("lock"));
            }
        }
        for (int fighter = 0; fighter < (teamMode ? 2 : 1); fighter++) {
            float x = teamMode ? (fighter == 0 ? 384 : 446) : 415;
            if (teamMode && fighter == activeFighter) {
                activity.frameTimer.drawRegion(x, 236, 56, 56, activity.input.findRegion("white_bg"));
            }
            activity.frameTimer.drawRegion(x, 236, 48, 48, characters.getSlotAt(chosenSlot[fighter], chosenForm[fighter]).getKeyFrame(stateTime));
            if (!isPlayable(fighter)) {
                activity.frameTimer.drawRegion(x + 16, 226, 10, 19, activity.input.findRegion("lock"));
            }
        }
        activity.frameTimer.drawRegion(369, 160, 30, 28, activity.input.findRegion("left_btn"));
        activity.frameTimer.drawRegion(461, 160, 30, 28, activity.input.findRegion("right_btn"));
        if (difficulty == 3) {
            activity.frameTimer.drawRegion(415, 36, 80, 32, activity.input.findRegion("start_btn"));
        } else {
            activity.frameTimer.drawRegion(415, 36, 35, 40, activity.input.findRegion("next_btn"));
        }
    }

    private void drawStages() {
        for (Object o : stages.skills) {
            SkillItem item = (SkillItem) o;
            if (!isShown(item, stages.scrollBounds)) {
                continue;
            }
            float x = item.position.x + STAGE_WIDTH / 2;
            float y = item.position.y + STAGE_HEIGHT / 2;
            activity.frameTimer.drawRegion(x, y, 100, 54, item.getSlotIndex() == chosenStage ? item.getSecondTile() : item.getFirstTile());
            if (item.isHighlighted()) {
                activity.frameTimer.drawRegion(x + 40, y - 14, 10, 19, activity.input.findRegion("lock"));
            }
        }
        if (difficulty < 2) {
            for (int i = 0; i < TIERS.length; i++) {
                activity.frameTimer.drawRegion(415, 220 - 40 * i, 80, 30, activity.input.findRegion(TIERS[i] + (tier == i ? "_btn_pressed" : "_btn")));
            }
        }
        activity.frameTimer.drawRegion(415, 36, 80, 32, activity.input.findRegion("start_btn"));
    }

    private void drawText() {
        GameAssets.font20.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        GameAssets.font20.drawCenteredText(title(), 220, 302);
        GameAssets.font20.end();

        GameAssets.font16.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        GameAssets.font16.drawCenteredText("" + GameSettings.totalCoins, 440, 300);
        if (phase == 0) {
            GameAssets.font16.drawCenteredText(teamMode ? "Team: choose P1 and P2" : "Single: choose your character", 180, 276);
            int slot = chosenSlot[activeFighter];
            GameAssets.font16.drawCenteredText(characters.getTypeBySlot(slot).name(), 415, 194);
            GameAssets.font16.drawCenteredText("Form " + (chosenForm[activeFighter] + 1) + "/" + formCount(slot), 415, 160);
        } else {
            GameAssets.font16.drawCenteredText("Choose a stage", 180, 276);
            if (difficulty < 2) {
                GameAssets.font16.drawCenteredText("Difficulty", 415, 252);
            }
        }
        if (price() > 0) {
            GameAssets.font16.drawCenteredText("Price: " + price(), 415, 112);
        }
        if (messageTime > 0) {
            GameAssets.font16.drawCenteredText(message, 180, 60);
        }
        GameAssets.font16.end();
    }

    /**
     * Draw order: the background, the panel and this phase's sprites in one atlas batch, then the
     * text.
     */
    @Override
    public void present(float deltaTime) {
        GL10 gl = surface.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        activity.camera.apply();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        activity.frameTimer.beginBatch(activity.input.texture);
        activity.frameTimer.drawRegion(240, 160, 480, 320, activity.input.findRegion("menu_bg"));
        activity.frameTimer.drawRegion(414, 139, 124, 250, activity.input.findRegion("dark_bg"));
        activity.frameTimer.drawFlipped(24, 296, 35, 40, -1, activity.input.findRegion("next_btn"));
        activity.frameTimer.drawRegion(440, 300, 72, 28, activity.input.findRegion("coin_bg"));
        if (phase == 0) {
            drawCharacters();
        } else {
            drawStages();
        }
        if (price() > 0) {
            activity.frameTimer.drawRegion(415, 84, 80, 32, activity.input.findRegion("buy_btn"));
        }
        activity.frameTimer.endBatch();

        drawText();
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    /** Called on the UI thread; update() acts on it. */
    @Override
    public void onBackPressed() {
        backRequested = true;
    }
}
