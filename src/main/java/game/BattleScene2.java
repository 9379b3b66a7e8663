/*
 * Base for a fight screen that keeps the game, a Fighter stage, fight settings, a match object, a
 * camera and many layout and timing values, and leaves the per-frame update, GL drawing and
 * disposal to subclasses. Its one concrete method, createCharacter, maps a character group and a
 * numeric category to one of many renderer types. Each renderer is built from the game's shared
 * frameTimer, the stage and the given fighter, so all of them run off one clock and one stage. The
 * switch leans on case fall-through: several groups hand an unmatched category to the group listed
 * after them, and a few reach a final fallback renderer. Unlisted groups yield null.
 */
package game;

import app.core.GameActivity;
import app.core.RenderSurface;
import engine.BaseRenderer;
import game.render.ActionRenderer;
import game.render.ActorDrawer;
import game.render.ActorRenderer;
import game.render.ActorRenderer2;
import game.render.ActorRenderer3;
import game.render.ActorRendererLite;
import game.render.ActorRendererOne;
import game.render.ActorRendererTwo;
import game.render.ActorSprite;
import game.render.ActorStateRenderer;
import game.render.ActorView;
import game.render.ActorView2;
import game.render.ActorViewAlt;
import game.render.AltPieceRenderer;
import game.render.AltPlayerSkinRenderer;
import game.render.AltPlayerStateRenderer;
import game.render.AltUnitRenderer;
import game.render.AnimatedSprite;
import game.render.BasicActorView;
import game.render.BasicUnitRenderer;
import game.render.BattleUnitView;
import game.render.BigPlayerState;
import game.render.CharacterView;
import game.render.CreatureRenderer;
import game.render.EnemyRenderer;
import game.render.EnemySprite;
import game.render.EnemyStateView;
import game.render.EntityRenderer;
import game.render.EntitySpriteRenderer;
import game.render.EntitySpriteRenderer2;
import game.render.FighterAction;
import game.render.FootUnitView;
import game.render.FullUnitRenderer;
import game.render.HeroActionSprite;
import game.render.HeroRenderer;
import game.render.KiritoRenderer;
import game.render.LevelRenderer;
import game.render.MobSpriteRenderer;
import game.render.MonsterActionSprite;
import game.render.MonsterRenderer;
import game.render.MonsterRenderer2;
import game.render.MountedUnitView;
import game.render.PieceRenderer;
import game.render.PlayerAnimator;
import game.render.PlayerRenderer;
import game.render.PlayerRenderer2;
import game.render.PlayerRenderer3;
import game.render.PlayerRenderer4;
import game.render.PlayerRenderer5;
import game.render.PlayerRenderer6;
import game.render.PlayerRenderer7;
import game.render.PlayerSkinRenderer;
import game.render.PlayerSprite;
import game.render.PlayerSprite2;
import game.render.PlayerStateDrawer;
import game.render.PlayerStateRenderer;
import game.render.PlayerStateRenderer2;
import game.render.PlayerStateRenderer3;
import game.render.PlayerStateView;
import game.render.PoweredPlayerRenderer;
import game.render.FighterPoseRenderer;
import game.render.ScaledEntityRenderer;
import game.render.SmallPlayerState;
import game.render.SpriteRenderer;
import game.render.TileRenderer;
import game.render.TorikoRenderer;
import game.render.UnitAnimator;
import game.render.UnitDrawer;
import game.render.UnitDrawer2;
import game.render.UnitDrawer3;
import game.render.UnitRenderState;
import game.render.UnitRenderer;
import game.render.UnitRenderer2;
import game.render.UnitRenderer3;
import game.render.UnitRenderer4;
import game.render.UnitRenderer5;
import game.render.UnitRenderer6;
import game.render.UnitRenderer7;
import game.render.UnitRenderer8;
import game.render.UnitRenderer9;
import game.render.UnitSprite;
import game.render.UnitSprite2;
import game.render.UnitSprite3;
import game.render.UnitSpriteDrawer;
import game.render.UnitSpriteDrawer2;
import game.render.UnitSpriteRenderer;
import game.render.UnitSpriteRenderer2;
import game.render.UnitStateRenderer;
import game.render.UnitView;
import game.render.UnitView2;
import game.render.FighterRenderer;
import graphics.Camera;

import javax.microedition.khronos.opengles.GL10;

public abstract class BattleScene2 {
    GameActivity game;
    RenderSurface scene;
    Fighter stage;
    FightSettings view;
    DuelMatch hud;
    Camera camera;
    /**
     * Screen and viewport sizes start at 0 here, and nothing in this class sets them.
     */
    int screenWidth;
    int screenHeight;
    int viewportWidth;
    int viewportHeight;
    int loadState = 0;
    int loadStep = 0;
    float lerpRate = 0.1F;
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    float minX = -80.0F;
    float minY = -100.0F;
    float maxX = -80.0F;
    /**
     * Of the fields above and below, createCharacter reads only game and stage.
     */
    public boolean loaded = false;
    public boolean exiting = false;
    float offsetRight = 120.0F;
    float offsetTop = 70.0F;
    float minOffset = -300.0F;
    float maxOffset = -180.0F;
    public boolean ready = false;
    int frame = 0;
    float touchX = 0.0F;
    float touchY = 0.0F;
    float dragX = 0.0F;
    float dragY = 0.0F;
    int phase = 0;
    float fade = 0.0F;
    float fadeLimit = 80.0F;
    float fadeTime = 0.0F;
    int introFrames = 35;
    public boolean active = true;
    public boolean released = false;
    /** Size of the dark circle of a transformation, in steps of 16 units of radius. */
    int shadowRadius;

    /**
     * Implemented by each concrete screen.
     */
    public abstract void update();

    /**
     * Receives the OpenGL ES 1.x GL10 interface to issue its draw calls through.
     */
    public abstract void draw(GL10 gl);

    public abstract void dispose();

    /**
     * Picks the renderer by group first, then by category within the groups that branch on it;
     * every other group ignores category and always gets its one renderer. A null id makes the
     * enum switch throw a NullPointerException before any case runs.
     */
    BaseRenderer createCharacter(Fighter2 ent, int category, FightSettings.CharacterGroup id) {
        // A category without its own renderer falls through to the next case.
        switch(id) {
            // ICHIGO with a category outside 0–4 (for example 5 or -1) falls into NARUTO's switch
            // with the same category. That switch also covers only 0–4, so it reaches the break
            // and ends at the UnitRenderer4 fallback.
            case ICHIGO:
                switch(category) {
                    case 0:
                        return new ActorRenderer3(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new UnitDrawer2(this.game.frameTimer, this.stage, ent);
                    case 2:
                        return new ActorView2(this.game.frameTimer, this.stage, ent);
                    case 3:
                        return new AltPlayerSkinRenderer(this.game.frameTimer, this.stage, ent);
                    case 4:
                        return new BigPlayerState(this.game.frameTimer, this.stage, ent);
                }
            case NARUTO:
                switch(category) {
                    case 0:
                        return new PlayerRenderer2(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new SpriteRenderer(this.game.frameTimer, this.stage, ent);
                    case 2:
                        return new ActionRenderer(this.game.frameTimer, this.stage, ent);
                    case 3:
                        return new BattleUnitView(this.game.frameTimer, this.stage, ent);
                    case 4:
                        return new PlayerRenderer(this.game.frameTimer, this.stage, ent);
                }
                // This break, along with GON's, is the only way out of the switch, and it leads to
                // the UnitRenderer4 after it.
                break;
            // GON always gets UnitRenderer4, whatever the category.
            case GON:
                break;
            // SASUKE with category 2 or more, or below 0, falls through to MADARA and gets
            // UnitAnimator.
            case SASUKE:
                switch(category) {
                    case 0:
                        return new PoweredPlayerRenderer(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new ActorRendererTwo(this.game.frameTimer, this.stage, ent);
                }
            // From here on, each plain return ends any fall-through arriving from above.
            case MADARA:
                return new UnitAnimator(this.game.frameTimer, this.stage, ent);
            case KILLUA:
                return new EnemySprite(this.game.frameTimer, this.stage, ent);
            case HISOKA:
                return new MonsterRenderer(this.game.frameTimer, this.stage, ent);
            case RENJI:
                return new ActorRenderer2(this.game.frameTimer, this.stage, ent);
            case TOSHIRO:
                return new PlayerAnimator(this.game.frameTimer, this.stage, ent);
            case NATSU:
                return new KiritoRenderer(this.game.frameTimer, this.stage, ent);
            case GRAY:
                return new UnitSprite3(this.game.frameTimer, this.stage, ent);
            case ERZA:
                return new PlayerRenderer4(this.game.frameTimer, this.stage, ent);
            case MIDORIYA:
                return new EntitySpriteRenderer(this.game.frameTimer, this.stage, ent);
            case KATSUKI:
                return new BasicUnitRenderer(this.game.frameTimer, this.stage, ent);
            case SAITAMA:
                return new FighterPoseRenderer(this.game.frameTimer, this.stage, ent);
            case GENOS:
                return new MountedUnitView(this.game.frameTimer, this.stage, ent);
            case KURAPIKA:
                return new ActorViewAlt(this.game.frameTimer, this.stage, ent);
            case BYAKUYA:
                return new SmallPlayerState(this.game.frameTimer, this.stage, ent);
            case ITACHI:
                return new ActorRendererOne(this.game.frameTimer, this.stage, ent);
            case NETERO:
                return new UnitSprite2(this.game.frameTimer, this.stage, ent);
            case RUKIA:
                return new UnitSpriteRenderer(this.game.frameTimer, this.stage, ent);
            case MINATO:
                return new UnitSpriteDrawer(this.game.frameTimer, this.stage, ent);
            case SPEEDOSONIC:
                return new AnimatedSprite(this.game.frameTimer, this.stage, ent);
            case LUCY:
                return new UnitView2(this.game.frameTimer, this.stage, ent);
            case GAJEEL:
                return new HeroActionSprite(this.game.frameTimer, this.stage, ent);
            case LAXUS:
                return new EnemyStateView(this.game.frameTimer, this.stage, ent);
            case KAKASHI:
                return new MonsterActionSprite(this.game.frameTimer, this.stage, ent);
            case AIZEN:
                return new PlayerRenderer3(this.game.frameTimer, this.stage, ent);
            case TORIKO:
                return new TorikoRenderer(this.game.frameTimer, this.stage, ent);
            case INUYASHA:
                return new UnitRenderState(this.game.frameTimer, this.stage, ent);
            case SEIYA:
                switch(category) {
                    case 0:
                        return new EnemyRenderer(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new LevelRenderer(this.game.frameTimer, this.stage, ent);
                }
            case TODOROKI:
                return new UnitRenderer9(this.game.frameTimer, this.stage, ent);
            case KANEKI:
                return new FootUnitView(this.game.frameTimer, this.stage, ent);
            // KIRITO with any category but 0 or 1 falls through to ASUNA and gets BasicActorView.
            case KIRITO:
                switch(category) {
                    case 0:
                        return new AltPlayerStateRenderer(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new AltUnitRenderer(this.game.frameTimer, this.stage, ent);
                }
            case ASUNA:
                return new BasicActorView(this.game.frameTimer, this.stage, ent);
            case OGA:
                return new ActorDrawer(this.game.frameTimer, this.stage, ent);
            case EDWARD:
                return new UnitSpriteRenderer2(this.game.frameTimer, this.stage, ent);
            case MERUEM:
                return new UnitRenderer8(this.game.frameTimer, this.stage, ent);
            case ROY:
                return new UnitSpriteDrawer2(this.game.frameTimer, this.stage, ent);
            case JOTARO:
                return new CreatureRenderer(this.game.frameTimer, this.stage, ent);
            case DIO:
                return new AltPieceRenderer(this.game.frameTimer, this.stage, ent);
            case KEMPACHI:
                return new PlayerSprite(this.game.frameTimer, this.stage, ent);
            case OBITO:
                return new PlayerStateView(this.game.frameTimer, this.stage, ent);
            case FEITAN:
                return new PlayerRenderer5(this.game.frameTimer, this.stage, ent);
            case JUVIA:
                return new MonsterRenderer2(this.game.frameTimer, this.stage, ent);
            case TSUNA:
                return new PlayerStateRenderer2(this.game.frameTimer, this.stage, ent);
            case GOKUDERA:
                return new ActorView(this.game.frameTimer, this.stage, ent);
            case YAMAMOTO:
                return new FighterRenderer(this.game.frameTimer, this.stage, ent);
            case RYUUZAKI:
                return new UnitRenderer5(this.game.frameTimer, this.stage, ent);
            case ALPHONSE:
                return new UnitView(this.game.frameTimer, this.stage, ent);
            case MELIODAS:
                return new ActorStateRenderer(this.game.frameTimer, this.stage, ent);
            case KING:
                return new EntitySpriteRenderer2(this.game.frameTimer, this.stage, ent);
            case MOB:
                return new PlayerStateRenderer(this.game.frameTimer, this.stage, ent);
            case SABER:
                return new UnitRenderer6(this.game.frameTimer, this.stage, ent);
            case RIN:
                return new PlayerStateDrawer(this.game.frameTimer, this.stage, ent);
            case BAN:
                return new PlayerSkinRenderer(this.game.frameTimer, this.stage, ent);
            case YUSUKE:
                return new ActorRenderer(this.game.frameTimer, this.stage, ent);
            case HIEI:
                return new ActorRendererLite(this.game.frameTimer, this.stage, ent);
            case KURAMA:
                return new ScaledEntityRenderer(this.game.frameTimer, this.stage, ent);
            case JOSTAR:
                return new TileRenderer(this.game.frameTimer, this.stage, ent);
            case JOSUKE:
                return new PlayerRenderer6(this.game.frameTimer, this.stage, ent);
            // GOKU with category 4 (or below 0) passes through the VEGETA, FRIEZA and LUFFY
            // switches. None of them has a matching case, so it lands on ZORO and gets
            // UnitStateRenderer.
            case GOKU:
                switch(category) {
                    case 0:
                        return new EntityRenderer(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new ActorSprite(this.game.frameTimer, this.stage, ent);
                    case 2:
                        return new UnitRenderer3(this.game.frameTimer, this.stage, ent);
                    case 3:
                        return new PlayerStateRenderer3(this.game.frameTimer, this.stage, ent);
                }
            // VEGETA with category 3 finds no case 3 under FRIEZA or LUFFY, so it also ends at
            // UnitStateRenderer.
            case VEGETA:
                switch(category) {
                    case 0:
                        return new UnitRenderer2(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new UnitSprite(this.game.frameTimer, this.stage, ent);
                    case 2:
                        return new UnitRenderer(this.game.frameTimer, this.stage, ent);
                }
            // FRIEZA with category 2 falls into LUFFY's switch and gets CharacterView from its
            // case 2. A category of 3 or more goes on to UnitStateRenderer.
            case FRIEZA:
                switch(category) {
                    case 0:
                        return new HeroRenderer(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new PlayerRenderer7(this.game.frameTimer, this.stage, ent);
                }
            // LUFFY with category 3 or more, or below 0, falls through to ZORO's
            // UnitStateRenderer.
            case LUFFY:
                switch(category) {
                    case 0:
                        return new FighterAction(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new UnitDrawer3(this.game.frameTimer, this.stage, ent);
                    case 2:
                        return new CharacterView(this.game.frameTimer, this.stage, ent);
                }
            case ZORO:
                return new UnitStateRenderer(this.game.frameTimer, this.stage, ent);
            case SANJI:
                return new PieceRenderer(this.game.frameTimer, this.stage, ent);
            // GOHAN with category 3 or more, or below 0, falls through to CELL and gets
            // UnitRenderer7.
            case GOHAN:
                switch(category) {
                    case 0:
                        return new PlayerSprite2(this.game.frameTimer, this.stage, ent);
                    case 1:
                        return new FullUnitRenderer(this.game.frameTimer, this.stage, ent);
                    case 2:
                        return new UnitDrawer(this.game.frameTimer, this.stage, ent);
                }
            case CELL:
                return new UnitRenderer7(this.game.frameTimer, this.stage, ent);
            case JIREN:
                return new MobSpriteRenderer(this.game.frameTimer, this.stage, ent);
            // A group with no case here returns null, so callers must expect a missing renderer.
            default:
                return null;
        }
        // Reached only through the two breaks: ICHIGO or NARUTO with a category outside 0–4, and
        // GON.
        return new UnitRenderer4(this.game.frameTimer, this.stage, ent);
    }
}
