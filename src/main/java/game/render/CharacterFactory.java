/*
 * Builds the sprite data for a fight: stage backdrops as SpriteBundle objects and fighters as
 * SpriteAtlas objects, both keyed by FightSettings enums. Each create method switches on the enum,
 * builds the matching asset class with the GameActivity, and passes it with a fresh empty holder
 * to a fill method. The fill method copies the asset's getters into the holder's public fields and
 * returns that same holder. For fighters, an int choice picks between alternate sheets, and a
 * choice with no branch of its own falls through into the next case label.
 */
package game.render;

import app.core.GameActivity;
import characters.NeteroPose;
import game.FightSettings;

/**
 * Holds no per-instance state, so one instance can serve any number of create calls; each call
 * builds new asset objects and a new holder.
 */
public class CharacterFactory {

    /**
     * Static, so one value is shared by every CharacterFactory instance and by all callers;
     * setStage is the only writer shown here.
     */
    public static int stage;

    /**
     * Assigns through the class name because the parameter shadows the static field; a bare
     * assignment would only write the parameter.
     */
    public static void setStage(int stage) {
        CharacterFactory.stage = stage;
    }

    /**
     * Each case builds a different layout class but follows the same path through fillPortrait, so
     * the result holds only that layout's atlas and frame set.
     */
    public SpriteBundle createPortrait(FightSettings.PortraitType portraitType, GameActivity activity) {

        // Java throws NullPointerException when it switches on a null enum, so a null portraitType
        // fails here rather than returning null.
        switch (portraitType){
            case DRAGONDEN:
                return fillPortrait(new DragonDenAtlas(activity), new SpriteBundle());
            case NIGHTCAMP:
                return fillPortrait(new NightCampLayout(activity), new SpriteBundle());
            case WATERFALL:
                return fillPortrait(new WaterfallBackground(activity), new SpriteBundle());
            case ABANDONEDPLACE:
                return fillPortrait(new AbandonedPlaceTileMap(activity), new SpriteBundle());
            case ABANDONEDPORT:
                return fillPortrait(new PortBackdrop(activity), new SpriteBundle());
            case WARZONE:
                return fillPortrait(new WarzoneBackground(activity), new SpriteBundle());
            case CLIFFWATERFALL:
                return fillPortrait(new WaterfallStage(activity), new SpriteBundle());
            case FORREST:
                return fillPortrait(new ForestLevel(activity), new SpriteBundle());
            case LEAFINSIDE:
                return fillPortrait(new LeafInsideStage(activity), new SpriteBundle());
            case LUCY:
                return fillPortrait(new MapBackgroundScreen(activity), new SpriteBundle());
            case SOUL:
                return fillPortrait(new SoulLocationView(activity), new SpriteBundle());
            case CHUNIN:
                return fillPortrait(new ChuninMapLayout(activity), new SpriteBundle());
        }

        // Reached by any PortraitType constant without a case above; callers get null, not an
        // empty bundle.
        return null;
    }

    /**
     * Pure alias: background and portrait requests resolve through the same switch, so both return
     * the same kind of bundle for a given type.
     */
    public SpriteBundle createBackground(FightSettings.PortraitType portraitType, GameActivity activity) { return createPortrait(portraitType, activity); }

    /**
     * Pure alias for createCharacter with the same group and choice, so both follow the same
     * fall-through rules.
     */
    public SpriteAtlas createBound(FightSettings.CharacterGroup characterGroup, int choice, GameActivity activity) { return createCharacter(characterGroup, choice, activity); }

    /**
     * Mutates and returns the bundle it is given, so the caller gets back the same instance with
     * texture and animation overwritten. The layout's other state is not copied.
     */
    public SpriteBundle fillPortrait(AbstractRenderer layout, SpriteBundle spriteBundle){

        spriteBundle.texture = layout.getAtlas();
        spriteBundle.animation = layout.getFrameSet();

        return spriteBundle;
    }

    /**
     * Groups with one sheet ignore choice. Groups with alternates test choice from 0 upward, and
     * most of those cases have no break, so an unmatched choice runs into the next label. For
     * example, GOHAN with choice 3 skips all three branches and returns CELL's sheet.
     */
    public SpriteAtlas createCharacter(FightSettings.CharacterGroup characterGroup, int choice, GameActivity activity){

        // A null characterGroup throws NullPointerException here. Because a choice stays the same
        // through fall-through, each later label tests it again.
        switch (characterGroup){
            case ICHIGO:

                if (choice == 0){
                    return fillCharacter(new IchigoSpriteSheet2(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new IchigoStage(activity), new SpriteAtlas());
                }
                else if(choice == 2){
                    return fillCharacter(new StrawberryStageLayout(activity), new SpriteAtlas());
                }
                else if(choice == 3){
                    return fillCharacter(new ForestLevel2(activity), new SpriteAtlas());
                }
                else if(choice == 4){
                    return fillCharacter(new IchigoSpriteSheet(activity), new SpriteAtlas());
                }
            // Also reached from ICHIGO when choice is outside 0 to 4. That same choice then misses
            // all five NARUTO branches and reaches the break below.
            case NARUTO:

                if (choice == 0){
                    return fillCharacter(new NarutoSpriteSheet(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new SpriteLevel2(activity), new SpriteAtlas());
                }
                else if(choice == 2){
                    return fillCharacter(new Level2(activity), new SpriteAtlas());
                }
                else if(choice == 3){
                    return fillCharacter(new StageOneTwo(activity), new SpriteAtlas());
                }
                else if(choice == 4){
                    return fillCharacter(new LevelLayout(activity), new SpriteAtlas());
                }
                // Leaving the switch sends control past the other labels to the GonTileMap
                // fallback at the end of the method.
                break;
            // GON has no branch of its own; it uses that same shared fallback.
            case GON:
                break;
            case SAITAMA:
                return fillCharacter(new SaitamaPose(activity), new SpriteAtlas());
            case GENOS:
                return fillCharacter(new TileSheet(activity), new SpriteAtlas());
            case KATSUKI:
                return fillCharacter(new PlayerSpriteSet(activity), new SpriteAtlas());
            case MIDORIYA:
                return fillCharacter(new MidoriyaPose(activity), new SpriteAtlas());
            case KILLUA:
                return fillCharacter(new KilluaSpriteSheet(activity), new SpriteAtlas());
            // Choice 0 or 1 picks a sheet. Any other choice falls into the MADARA label and
            // returns MADARA's sheet.
            case SASUKE:
                if (choice == 0){
                    return fillCharacter(new PlayerSpriteSheet(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new SasukeSprites(activity), new SpriteAtlas());
                }
            case MADARA:
                return fillCharacter(new LevelOneSpriteSet(activity), new SpriteAtlas());
            case HISOKA:
                return fillCharacter(new CharacterAtlas4(activity), new SpriteAtlas());
            case RENJI:
                return fillCharacter(new RenjiPose(activity), new SpriteAtlas());
            case TOSHIRO:
                return fillCharacter(new LevelOne(activity), new SpriteAtlas());
            case NATSU:
                return fillCharacter(new LevelScene(activity), new SpriteAtlas());
            case GRAY:
                return fillCharacter(new TileLayout(activity), new SpriteAtlas());
            case ERZA:
                return fillCharacter(new OverworldTiles(activity), new SpriteAtlas());
            case KURAPIKA:
                return fillCharacter(new KurapikaSpriteSheet(activity), new SpriteAtlas());
            case BYAKUYA:
                return fillCharacter(new ByakuyaStage(activity), new SpriteAtlas());
            case ITACHI:
                return fillCharacter(new ItachiPose(activity), new SpriteAtlas());
            case NETERO:
                return fillCharacter(new NeteroPose(activity), new SpriteAtlas());
            case RUKIA:
                return fillCharacter(new SpriteAtlas3(activity), new SpriteAtlas());
            case MINATO:
                return fillCharacter(new TileLevel(activity), new SpriteAtlas());
            case SPEEDOSONIC:
                return fillCharacter(new SonicSprites(activity), new SpriteAtlas());
            case LUCY:
                return fillCharacter(new LucyLevel(activity), new SpriteAtlas());
            case GAJEEL:
                return fillCharacter(new GajeelSprites(activity), new SpriteAtlas());
            case LAXUS:
                return fillCharacter(new LaxusPose(activity), new SpriteAtlas());
            case KAKASHI:
                return fillCharacter(new SpriteLevel(activity), new SpriteAtlas());
            case AIZEN:
                return fillCharacter(new ButtonLayoutScreen(activity), new SpriteAtlas());
            case TORIKO:
                return fillCharacter(new TorikoStage(activity), new SpriteAtlas());
            case INUYASHA:
                return fillCharacter(new InuyashaPose(activity), new SpriteAtlas());
            case SEIYA:
                if(choice == 0){
                    return fillCharacter(new SpriteStage(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new LevelStage(activity), new SpriteAtlas());
                }
            case TODOROKI:
                return fillCharacter(new TodorokiSheet(activity), new SpriteAtlas());
            case KANEKI:
                return fillCharacter(new CharacterAtlas(activity), new SpriteAtlas());
            // Choice 0 or 1 picks a sheet. Otherwise control falls into ASUNA and returns that
            // sheet.
            case KIRITO:
                if(choice == 0){
                    return fillCharacter(new KiritoSprites(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new KiritoSpriteSheet(activity), new SpriteAtlas());
                }
            case ASUNA:
                return fillCharacter(new AsunaTileMap(activity), new SpriteAtlas());
            case OGA:
                return fillCharacter(new SpriteSheetAtlas(activity), new SpriteAtlas());
            case EDWARD:
                return fillCharacter(new EdwardPose(activity), new SpriteAtlas());
            case MERUEM:
                return fillCharacter(new MeruemPose(activity), new SpriteAtlas());
            case ROY:
                return fillCharacter(new RoyPose(activity), new SpriteAtlas());
            case JOTARO:
                return fillCharacter(new MapLevel(activity), new SpriteAtlas());
            case DIO:
                return fillCharacter(new DioPose(activity), new SpriteAtlas());
            case KEMPACHI:
                return fillCharacter(new KempachiSheet(activity), new SpriteAtlas());
            case OBITO:
                return fillCharacter(new ObitoSpriteLayout(activity), new SpriteAtlas());
            case FEITAN:
                return fillCharacter(new CharacterSheet(activity), new SpriteAtlas());
            case JUVIA:
                return fillCharacter(new JuviaPose(activity), new SpriteAtlas());
            case TSUNA:
                return fillCharacter(new TsunaAtlas(activity), new SpriteAtlas());
            case GOKUDERA:
                return fillCharacter(new SpriteSheetLayout(activity), new SpriteAtlas());
            case YAMAMOTO:
                return fillCharacter(new ClassicTileMap(activity), new SpriteAtlas());
            case RYUUZAKI:
                return fillCharacter(new CharacterAtlas5(activity), new SpriteAtlas());
            case ALPHONSE:
                return fillCharacter(new AlphonsePose(activity), new SpriteAtlas());
            case MELIODAS:
                return fillCharacter(new MeliodasPose(activity), new SpriteAtlas());
            case KING:
                return fillCharacter(new KingSpriteSheet(activity), new SpriteAtlas());
            case MOB:
                return fillCharacter(new MobSpriteSheet(activity), new SpriteAtlas());
            case SABER:
                return fillCharacter(new LevelLayout2(activity), new SpriteAtlas());
            case RIN:
                return fillCharacter(new RinPose(activity), new SpriteAtlas());
            case BAN:
                return fillCharacter(new BanPose(activity), new SpriteAtlas());
            case YUSUKE:
                return fillCharacter(new LevelScreen(activity), new SpriteAtlas());
            case HIEI:
                return fillCharacter(new HieiMapLayout(activity), new SpriteAtlas());
            case KURAMA:
                return fillCharacter(new CharacterAtlas3(activity), new SpriteAtlas());
            case JOSTAR:
                return fillCharacter(new JostarSkin(activity), new SpriteAtlas());
            case JOSUKE:
                return fillCharacter(new JosukePose(activity), new SpriteAtlas());
            // The fall-through chain runs GOKU, VEGETA, FRIEZA, LUFFY and ends at ZORO, which
            // returns whatever choice is. For example, GOKU with choice 4 misses every branch down
            // to ZORO and gets Level22.
            case GOKU:
                if(choice == 0){
                    return fillCharacter(new TileMapLevel(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new GokuLevel(activity), new SpriteAtlas());
                }
                else if(choice == 2){
                    return fillCharacter(new GokuSpriteLevel(activity), new SpriteAtlas());
                }
                else if(choice == 3){
                    return fillCharacter(new GokuStage(activity), new SpriteAtlas());
                }
            // Reached from GOKU only when choice is above 3, and none of the 0 to 2 tests here
            // match then. Choice 3 on VEGETA itself also passes through to ZORO.
            case VEGETA:
                if(choice == 0){
                    return fillCharacter(new VegetaCharacter(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new VegetaSheet(activity), new SpriteAtlas());
                }
                else if(choice == 2){
                    return fillCharacter(new VegetaPose2(activity), new SpriteAtlas());
                }
            // Choice 2 here matches nothing, falls into LUFFY, and there matches choice 2,
            // returning Level12.
            case FRIEZA:
                if(choice == 0){
                    return fillCharacter(new FriezaSprites(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new StageTiles(activity), new SpriteAtlas());
                }
            // Choice 3 or higher, whether set here or carried down from above, drops through to
            // ZORO's single sheet.
            case LUFFY:
                if(choice == 0){
                    return fillCharacter(new Level1Map(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new GameLayout(activity), new SpriteAtlas());
                }
                else if(choice == 2){
                    return fillCharacter(new Level12(activity), new SpriteAtlas());
                }
            case ZORO:
                return fillCharacter(new Level22(activity), new SpriteAtlas());
            case SANJI:
                return fillCharacter(new SanjiLevel(activity), new SpriteAtlas());
            // Choice 0 to 2 picks a sheet. Higher choices fall into CELL.
            case GOHAN:
                if(choice == 0){
                    return fillCharacter(new CharacterAtlas2(activity), new SpriteAtlas());
                }
                else if(choice == 1){
                    return fillCharacter(new GohanSpriteSet(activity), new SpriteAtlas());
                }
                else if(choice == 2){
                    return fillCharacter(new StageOne(activity), new SpriteAtlas());
                }
            case CELL:
                return fillCharacter(new CellSpriteSheet(activity), new SpriteAtlas());
            case JIREN:
                return fillCharacter(new LevelSprites2(activity), new SpriteAtlas());
            // Any constant without a label, including ones added to the enum later, yields null
            // rather than the Gon fallback. That fallback is reached only through an explicit
            // break.
            default:
                return null;
        }

        // GON, and ICHIGO/NARUTO choices without their own sprites
        return fillCharacter(new GonTileMap(activity), new SpriteAtlas());
    }

    /**
     * Copies every asset the provider exposes into the given SpriteAtlas and returns that same
     * object. Each field is set exactly once from one getter, so nothing left over from earlier
     * use of the holder survives. Callers here always pass a new SpriteAtlas.
     */
    public SpriteAtlas fillCharacter(AssetProvider provider, SpriteAtlas player){

        // The sheet texture and background region are set before the frame arrays, but the steps
        // are independent reads, so their order does not matter.
        player.sheetTexture = provider.getAtlas();
        player.backgroundRegion = provider.getMarkerImage();

        // Field names and getter names do not line up; for example, moveFrames receives
        // getDeathFrames and hurtFrames receives getIdleFrames. When changing a line, match it to
        // this exact pairing, not to the names.
        player.moveFrames = provider.getDeathFrames();
        player.attackFrames = provider.getPortraitFrames();
        player.castFrames = provider.getSpecialFrames();
        player.hurtFrames = provider.getIdleFrames();
        player.fallFrames = provider.getDashFrames();
        player.jumpFrames = provider.getJumpFrames();
        player.flyFrames = provider.getAttackFrames();
        player.swimFrames = provider.getCrouchFrames();
        player.climbFrames = provider.getBlockFrames();
        player.throwFrames = provider.getEffectFrames();
        // The single-image regions come from image getters; again the names differ, as frontRegion
        // takes getCursorImage and floorRegion takes getStandImage.
        player.frontRegion = provider.getCursorImage();
        player.wallRegion = provider.getTallImage();
        player.floorRegion = provider.getStandImage();
        player.groundRegion = provider.getPoseImage();
        player.pitRegion = provider.getWideImage();
        player.ropeRegion = provider.getShadowImage();
        player.spikeRegion = provider.getSideImage();
        player.bridgeRegion = provider.getBackImage();
        player.portRegion = provider.getGlowImage();
        // idleFrames is filled from getTrailFrames, not getIdleFrames; getIdleFrames already feeds
        // hurtFrames above.
        player.idleFrames = provider.getTrailFrames();
        player.walkFrames = provider.getWalkFrames();
        player.deathFrames = provider.getSparkFrames();
        player.selectionRegion = provider.getIconImage();
        player.cursorRegion = provider.getBadgeImage();
        player.pinnedRegion = provider.getFrontImage();
        player.stunFrames = provider.getRunFrames();
        player.skillFrames = provider.getFallFrames();
        player.healFrames = provider.getLandFrames();
        player.shieldFrames = provider.getSwimFrames();
        player.buffFrames = provider.getHurtFrames();

        // The return value is the argument itself, so a caller that keeps its own reference sees
        // the same filled object.
        return player;
    }
}
