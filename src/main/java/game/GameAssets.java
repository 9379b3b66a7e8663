/*
 * Loads and holds the game's shared assets in static fields: animations and button images cut from
 * one atlas, an intro background split into four looping tile animations, sounds, music, fonts and
 * an optional effects atlas. loadAssets is the entry point. It first brings the saved roster up to
 * date through loadRoster, then builds the atlas, and every region lookup after that depends on
 * that atlas. reloadFonts rebuilds the textures and fonts in place, so it needs loadAssets to have
 * run first. disposeAtlas releases the effects atlas, and playMusic and playSound gate playback on
 * the volume settings in GameSettings.
 */
package game;

import app.core.GameActivity;
import gltext.FontRenderer;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import framework.Music;
import framework.MultiAtlas;
import framework.Sound;
import framework.TextureAtlas;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every member is static, so callers use the class directly rather than an instance. The asset
 * fields stay null until loadAssets fills them.
 */
public abstract class GameAssets {
    // Characters
    private static void loadRoster(GameActivity activity) {
        // The save manager is created only when the activity has none. A second call to loadAssets
        // reuses the existing database object instead of opening another.
        if (activity.saveManager == null) {
            activity.saveManager = new CharacterDatabase(activity); 
        }
        
        // The roster is upgraded only when GameSettings.startingLives is greater than the stored
        // characterVersion. When the two are equal, or the stored value is higher, nothing is
        // inserted and nothing is saved.
        if (GameSettings.startingLives > GameSettings.characterVersion) {
            // each case falls through, so an older save also gets every entry added after its version
            switch (GameSettings.characterVersion) {
                // A fresh save enters here and falls through every later case, so it receives ids
                // 1-70 and 100-111. A save stored at version 3 starts at case 3 and only receives
                // ids 60, 61, 109-111 and 62-70. A stored version above 5 or below 0 matches no
                // case, but the version is still rewritten below.
                case 0: 
                    // The arguments are an id, a display name, a 0/1 flag, a count, and a
                    // space-separated string. For ids 1-70 the count equals the number of tokens
                    // in the string. For example, id 1 has count 5 and five tokens in "1 0 0 0 0".
                    // Keep the count and the token count in step when adding entries.
                    activity.saveManager.insertCharacter(1,  "Naruto",  1, 5, "1 0 0 0 0");
                    activity.saveManager.insertCharacter(2,  "Sasuke",  0, 2, "0 0");
                    activity.saveManager.insertCharacter(3,  "Kakashi", 0, 1, "0");
                    activity.saveManager.insertCharacter(4,  "Minato",  0, 1, "0");
                    activity.saveManager.insertCharacter(5,  "Itachi",  0, 1, "0");
                    activity.saveManager.insertCharacter(6,  "Obito",   0, 1, "0");
                    activity.saveManager.insertCharacter(7,  "Madara",  0, 1, "0");
                    // Id 8 starts with count 4 and the string "1 0 0 0". Case 1 below extends it
                    // by one token. Together with ids 1, 15 and 100, it is one of only four
                    // inserts that pass 1 as the flag argument.
                    activity.saveManager.insertCharacter(8,  "Ichigo",  1, 4, "1 0 0 0");
                    activity.saveManager.insertCharacter(9,  "Rukia",   0, 1, "0");
                    activity.saveManager.insertCharacter(10, "Renji",   0, 1, "0");
                    activity.saveManager.insertCharacter(11, "Toshiro", 0, 1, "0");
                    activity.saveManager.insertCharacter(12, "Byakuya", 0, 1, "0");
                    activity.saveManager.insertCharacter(13, "Kempachi",0, 1, "0");
                    activity.saveManager.insertCharacter(14, "Aizen",   0, 1, "0");
                    activity.saveManager.insertCharacter(15, "Natsu",   1, 1, "1");
                    activity.saveManager.insertCharacter(16, "Gray",    0, 1, "0");
                    activity.saveManager.insertCharacter(17, "Erza",    0, 1, "0");
                    activity.saveManager.insertCharacter(18, "Lucy",    0, 1, "0");	
                    activity.saveManager.insertCharacter(19, "Juvia",   0, 1, "0");
                    activity.saveManager.insertCharacter(20, "Gajeel",  0, 1, "0");
                    activity.saveManager.insertCharacter(21, "Laxus",   0, 1, "0");
                    activity.saveManager.insertCharacter(22, "Gon",     0, 1, "0");
                    activity.saveManager.insertCharacter(23, "Killua",  0, 1, "0");
                    activity.saveManager.insertCharacter(24, "Kurapika",0, 1, "0");
                    activity.saveManager.insertCharacter(25, "Hisoka",  0, 1, "0");
                    activity.saveManager.insertCharacter(26, "Feitan",  0, 1, "0");
                    activity.saveManager.insertCharacter(27, "Netero",  0, 1, "0");
                    activity.saveManager.insertCharacter(28, "Meruem",  0, 1, "0");
                    activity.saveManager.insertCharacter(29, "Midoriya",0, 1, "0");
                    activity.saveManager.insertCharacter(30, "Katsuki", 0, 1, "0");	
                    activity.saveManager.insertCharacter(31, "Todoroki",0, 1, "0");
                    activity.saveManager.insertCharacter(32, "Toriko",  0, 1, "0");
                    activity.saveManager.insertCharacter(33, "Inuyasha",0, 1, "0");
                    activity.saveManager.insertCharacter(34, "Seiya",   0, 2, "0 0");
                    activity.saveManager.insertCharacter(35, "Kirito",  0, 2, "0 0");
                    activity.saveManager.insertCharacter(36, "Asuna",   0, 1, "0");
                    activity.saveManager.insertCharacter(37, "Edward",  0, 1, "0");
                    activity.saveManager.insertCharacter(38, "Alphonse",0, 1, "0");
                    activity.saveManager.insertCharacter(39, "Roy",     0, 1, "0");
                    activity.saveManager.insertCharacter(40, "Saitama", 0, 1, "0");
                    activity.saveManager.insertCharacter(41, "Genos",   0, 1, "0");
                    activity.saveManager.insertCharacter(42, "Speedosonic", 0, 1, "0");		
                    activity.saveManager.insertCharacter(43, "Tsuna",   0, 1, "0");
                    activity.saveManager.insertCharacter(44, "Gokudera",0, 1, "0");
                    activity.saveManager.insertCharacter(45, "Yamamoto",0, 1, "0");
                    activity.saveManager.insertCharacter(46, "Kaneki",  0, 1, "0");
                    activity.saveManager.insertCharacter(47, "Ryuuzaki",0, 1, "0");
                    activity.saveManager.insertCharacter(48, "Oga",     0, 1, "0");
                    activity.saveManager.insertCharacter(49, "Jotaro",  0, 1, "0");
                    activity.saveManager.insertCharacter(50, "Dio",     0, 1, "0");
                    
                    // Ids 100 and up use the same insert call but pass a count of 0 with a single
                    // "0" token. Their names line up in order with the button regions loaded
                    // later: id 100+i matches buttons[i], for i from 0 to 11.
                    activity.saveManager.insertCharacter(100,"Dragon Den",1, 0, "0");
                    activity.saveManager.insertCharacter(101,"Abandoned Place", 0, 0, "0");
                    activity.saveManager.insertCharacter(102,"WATERFALL", 0, 0, "0");
                    activity.saveManager.insertCharacter(103,"Abandoned Port", 0, 0, "0");
                    activity.saveManager.insertCharacter(104,"Night Camp", 0, 0, "0");
                    activity.saveManager.insertCharacter(105, "War Zone", 0, 0, "0");
                    activity.saveManager.insertCharacter(106, "Forrest", 0, 0, "0");
                    activity.saveManager.insertCharacter(107, "Cliff Waterfall", 0, 0, "0");
                    
                // Saves stored at version 1, and fresh saves falling through from case 0, get ids
                // 51-55 and the entry with id 108. Id 108 matches buttons[8].
                case 1:
                    activity.saveManager.insertCharacter(51, "Meliodas",   0, 1, "0");
                    activity.saveManager.insertCharacter(52, "King",       0, 1, "0");
                    activity.saveManager.insertCharacter(53, "Mob",        0, 1, "0");
                    activity.saveManager.insertCharacter(54, "Saber",      0, 1, "0");
                    activity.saveManager.insertCharacter(55, "Rin",        0, 1, "0");
                    activity.saveManager.insertCharacter(108, "Leaf Inside",0, 0, "0");				
                
                    // Reads id 8's current string and count, then writes them back with one more
                    // "0" token and the count raised by one. For a fresh save this turns count 4
                    // with "1 0 0 0" into count 5 with "1 0 0 0 0". This step runs for every save
                    // at version 0 or 1. Running it twice on the same save would add two tokens,
                    // so the version bookkeeping below must stay intact.
                    String currentTransformations = activity.saveManager.getCharacterById(8).getTransformations(); 
                    int currentLevel = activity.saveManager.getCharacterById(8).getTransformationCount();
                    // trim removes the whitespace around the joined string before it is stored.
                    activity.saveManager.updateTransformation("8", currentLevel + 1, (currentTransformations + " " + 0).trim());

                // Ids 56-59 have no stage entry and no transformation update, only plain inserts.
                case 2: 
                    activity.saveManager.insertCharacter(56, "Yusuke",   0, 1, "0");
                    activity.saveManager.insertCharacter(57, "Hiei",     0, 1, "0");
                    activity.saveManager.insertCharacter(58, "Kurama",   0, 1, "0");
                    activity.saveManager.insertCharacter(59, "Ban",      0, 1, "0");
                    
                // Ids 109-111 are stage-style entries with count 0. Their names line up with
                // buttons[9] through buttons[11].
                case 3: 
                    activity.saveManager.insertCharacter(60, "Jostar",   0, 1, "0");
                    activity.saveManager.insertCharacter(61, "Josuke",   0, 1, "0");
                    activity.saveManager.insertCharacter(109,"Lucy",     0, 0, "0");
                    activity.saveManager.insertCharacter(110,"Soul",     0, 0, "0");				
                    activity.saveManager.insertCharacter(111,"Chunin",   0, 0, "0");				
                    
                // These entries carry several tokens. For example, id 62 has count 4 and the
                // string "0 0 0 0". Each string has as many tokens as its count.
                case 4: 				
                    activity.saveManager.insertCharacter(62, "Goku",   0, 4, "0 0 0 0");
                    activity.saveManager.insertCharacter(63, "Vegeta", 0, 3, "0 0 0");
                    activity.saveManager.insertCharacter(64, "Frieza", 0, 2, "0 0");
                    activity.saveManager.insertCharacter(65, "Luffy",  0, 3, "0 0 0");
                    activity.saveManager.insertCharacter(66, "Zoro",   0, 1, "0");
                    activity.saveManager.insertCharacter(67, "Sanji",  0, 1, "0");
                    
                // This is the last case. A future roster version needs a new case after this one,
                // so that older saves fall through into it, and its number must be reached by
                // startingLives.
                case 5: 
                    activity.saveManager.insertCharacter(68, "Gohan",  0, 3, "0 0 0");
                    activity.saveManager.insertCharacter(69, "Cell",   0, 1, "0");
                    activity.saveManager.insertCharacter(70, "Jiren",  0, 1, "0");
            }
                                 
            // The version is recorded only after the switch finishes. If an insert throws an
            // exception, the saved version is left unchanged.
            GameSettings.characterVersion = GameSettings.startingLives;
            GameSettings.saveCharacterVersion();
        }
    }
    	
    /**
     * Indexes map to the files loaded in loadAssets. For example, 0 and 1 are the charge intro and
     * loop sounds, 6 and 7 are punch hit and miss, and 11 is teleport. The array size of 12 must
     * match the highest index used there plus one.
     */
    public static Sound[] sounds = new Sound[12];
    /**
     * Holds four battle tracks, loaded from battle1.ogg through battle4.ogg.
     */
    public static Music[] battleMusic = new Music[4];
    /**
     * Each animation is built in loadAssets. vfxAnim is the exception: it is built only in
     * loadVfxFrames, so it stays null while effects are disabled.
     */
    public static Animation tapAnim, lightningAnim, transformEffectAnim, vfxAnim, groundHitAnim, chargeAnim, dustAnim, introStarAnim;
    /**
     * The number in each font name matches the size passed to loadFont in loadAssets and
     * reloadFonts.
     */
    public static FontRenderer font20, font28, font16, font30, font36, font26, font90, font40;
    /**
     * This texture is the source for all four intro tile animations. reloadFonts reloads it
     * separately from the atlas.
     */
    public static Texture introBackground;		
    /**
     * Each animation plays 36 frames at 0.05 seconds each, so one full cycle lasts 1.8 seconds.
     */
    public static Animation introTilesWide, introTilesMedium, introTilesTall, introTilesLow;
    /**
     * Each animation is five 48x80 frames read from a strip to the right of the atlas entry that
     * shares its name.
     */
    public static Animation guardEffect1Anim, guardEffect2Anim, guardEffect3Anim;
    public static Music music;
    /**
     * These four single regions come from the shared atlas and are set in loadAssets.
     */
    public static TextureRegion normalMatchTitle, lifeBar, teleportStand, teleportGround;
    /**
     * Index i holds the button image for the roster entry with id 100+i. The size of 12 covers ids
     * 100-111.
     */
    public static TextureRegion[] buttons 		= new TextureRegion[12];
    /**
     * Holds the pressed-state images, in the same order as buttons, so one index selects both
     * states of a button.
     */
    public static TextureRegion[] buttonsPressed	= new TextureRegion[12];
	
    /**
     * activity.sound is assigned only in loadVfxFrames, so calling this method relies on that
     * method having run first.
     */
    public static void disposeAtlas(GameActivity activity) {
        activity.sound.dispose(); // dispose vfx
    }

    /**
     * The order matters. The roster and mission list come first. The atlas must exist before any
     * getRegion, getX or getY call. introBackground must load before the tile animations cut from
     * it. The GL surface must be available before fonts load.
     */
    public static void loadAssets(GameActivity activity) {
        loadRoster(activity);

        // The mission list is read from missions.txt and stored on the activity as its data store.
        activity.dataStore = new MissionList(activity, "missions.txt");
        		
        // atlas.txt describes named regions of one texture, and GL_LINEAR selects linear
        // filtering. Every later lookup by name, such as "intro_star_1" or "lifebar", reads from
        // this atlas.
        activity.input = new TextureAtlas(activity, "atlas.txt", GL10.GL_LINEAR);

        // Four star frames at 0.1 seconds each give a 0.4-second cycle.
        introStarAnim = new Animation(0.1f, activity.input.getRegion("intro_star_1"), 
                activity.input.getRegion("intro_star_2"), activity.input.getRegion("intro_star_3"), activity.input.getRegion("intro_star_4"));
                
        // The tile regions below reach x = 1920 and y = 1600, so this image must be at least that
        // large for them to stay inside it.
        introBackground = new Texture(activity, "introbackground.png", GL10.GL_LINEAR);
        
        // wide
        introTilesWide = new Animation(0.05f,
                new TextureRegion(introBackground,0,0,480,68.5f),//1
                new TextureRegion(introBackground,480,0,480,68.5f),//2
                new TextureRegion(introBackground,960,0,480,68.5f),//3
                new TextureRegion(introBackground,1440,0,480,68.5f),//4
                new TextureRegion(introBackground,0,320,480,68.5f),//5
                new TextureRegion(introBackground,480,320,480,68.5f),//6
                new TextureRegion(introBackground,960,320,480,68.5f),//7
                new TextureRegion(introBackground,1440,320,480,68.5f),//8
                new TextureRegion(introBackground,0,640,480,68.5f),//9
                new TextureRegion(introBackground,480,640,480,68.5f),//10
                new TextureRegion(introBackground,960,640,480,68.5f),//11
                new TextureRegion(introBackground,1440,640,480,68.5f),//12
                new TextureRegion(introBackground,0,960,480,68.5f),//13
                new TextureRegion(introBackground,480,960,480,68.5f),//14
                new TextureRegion(introBackground,960,960,480,68.5f),//15
                new TextureRegion(introBackground,1440,960,480,68.5f),//16						
                new TextureRegion(introBackground,0,1280,480,68.5f),//17
                new TextureRegion(introBackground,0,1280,480,68.5f),//18
                new TextureRegion(introBackground,0,1280,480,68.5f),//19
                new TextureRegion(introBackground,0,1280,480,68.5f),//20
                new TextureRegion(introBackground,1440,960,480,68.5f),//21
                new TextureRegion(introBackground,960,960,480,68.5f),//22
                new TextureRegion(introBackground,480,960,480,68.5f),//23
                new TextureRegion(introBackground,0,960,480,68.5f),//24
                new TextureRegion(introBackground,1440,640,480,68.5f),//25
                new TextureRegion(introBackground,960,640,480,68.5f),//26
                new TextureRegion(introBackground,480,640,480,68.5f),//27
                new TextureRegion(introBackground,0,640,480,68.5f),//28
                new TextureRegion(introBackground,1440,320,480,68.5f),//29
                new TextureRegion(introBackground,960,320,480,68.5f),//30
                new TextureRegion(introBackground,480,320,480,68.5f),//31
                new TextureRegion(introBackground,0,320,480,68.5f),//32
                new TextureRegion(introBackground,1440,0,480,68.5f),//33
                new TextureRegion(introBackground,960,0,480,68.5f),//34
                new TextureRegion(introBackground,480,0,480,68.5f),//35
                new TextureRegion(introBackground,0,0,480,68.5f));//36
        // medium	
        introTilesMedium = new Animation(0.05f,
                new TextureRegion(introBackground,0,0,480,55),//1
                new TextureRegion(introBackground,480,0,480,55),//2
                new TextureRegion(introBackground,960,0,480,55),//3
                new TextureRegion(introBackground,1440,0,480,55),//4
                new TextureRegion(introBackground,0,320,480,55),//5
                new TextureRegion(introBackground,480,320,480,55),//6
                new TextureRegion(introBackground,960,320,480,55),//7
                new TextureRegion(introBackground,1440,320,480,55),//8
                new TextureRegion(introBackground,0,640,480,55),//9
                new TextureRegion(introBackground,480,640,480,55),//10
                new TextureRegion(introBackground,960,640,480,55),//11
                new TextureRegion(introBackground,1440,640,480,55),//12
                new TextureRegion(introBackground,0,960,480,55),//13
                new TextureRegion(introBackground,480,960,480,55),//14
                new TextureRegion(introBackground,960,960,480,55),//15
                new TextureRegion(introBackground,1440,960,480,55),//16						
                new TextureRegion(introBackground,0,1280,480,55),//17
                new TextureRegion(introBackground,0,1280,480,55),//18
                new TextureRegion(introBackground,0,1280,480,55),//19
                new TextureRegion(introBackground,0,1280,480,55),//20
                new TextureRegion(introBackground,1440,960,480,55),//21
                new TextureRegion(introBackground,960,960,480,55),//22
                new TextureRegion(introBackground,480,960,480,55),//23
                new TextureRegion(introBackground,0,960,480,55),//24
                new TextureRegion(introBackground,1440,640,480,55),//25
                new TextureRegion(introBackground,960,640,480,55),//26
                new TextureRegion(introBackground,480,640,480,55),//27
                new TextureRegion(introBackground,0,640,480,55),//28
                new TextureRegion(introBackground,1440,320,480,55),//29
                new TextureRegion(introBackground,960,320,480,55),//30
                new TextureRegion(introBackground,480,320,480,55),//31
                new TextureRegion(introBackground,0,320,480,55),//32
                new TextureRegion(introBackground,1440,0,480,55),//33
                new TextureRegion(introBackground,960,0,480,55),//34
                new TextureRegion(introBackground,480,0,480,55),//35
                new TextureRegion(introBackground,0,0,480,55));//36
        // tall
        introTilesTall = new Animation(0.05f,
                new TextureRegion(introBackground,0,0,480,320),//1
                new TextureRegion(introBackground,480,0,480,320),//2
                new TextureRegion(introBackground,960,0,480,320),//3
                new TextureRegion(introBackground,1440,0,480,320),//4
                new TextureRegion(introBackground,0,320,480,320),//5
                new TextureRegion(introBackground,480,320,480,320),//6
                new TextureRegion(introBackground,960,320,480,320),//7
                new TextureRegion(introBackground,1440,320,480,320),//8
                new TextureRegion(introBackground,0,640,480,320),//9
                new TextureRegion(introBackground,480,640,480,320),//10
                new TextureRegion(introBackground,960,640,480,320),//11
                new TextureRegion(introBackground,1440,640,480,320),//12
                new TextureRegion(introBackground,0,960,480,320),//13
                new TextureRegion(introBackground,480,960,480,320),//14
                new TextureRegion(introBackground,960,960,480,320),//15
                new TextureRegion(introBackground,1440,960,480,320),//16
                new TextureRegion(introBackground,0,1280,480,320),//17
                new TextureRegion(introBackground,0,1280,480,320),//18
                new TextureRegion(introBackground,0,1280,480,320),//19
                new TextureRegion(introBackground,0,1280,480,320),//20						
                new TextureRegion(introBackground,1440,960,480,320),//21
                new TextureRegion(introBackground,960,960,480,320),//22
                new TextureRegion(introBackground,480,960,480,320),//23
                new TextureRegion(introBackground,0,960,480,320),//24
                new TextureRegion(introBackground,1440,640,480,320),//25
                new TextureRegion(introBackground,960,640,480,320),//26
                new TextureRegion(introBackground,480,640,480,320),//27
                new TextureRegion(introBackground,0,640,480,320),//28
                new TextureRegion(introBackground,1440,320,480,320),//29
                new TextureRegion(introBackground,960,320,480,320),//30
                new TextureRegion(introBackground,480,320,480,320),//31
                new TextureRegion(introBackground,0,320,480,320),//32
                new TextureRegion(introBackground,1440,0,480,320),//33
                new TextureRegion(introBackground,960,0,480,320),//34
                new TextureRegion(introBackground,480,0,480,320),//35
                new TextureRegion(introBackground,0,0,480,320));//36
        
        // low
        introTilesLow = new Animation(0.05f,
                new TextureRegion(introBackground,0,260.5f,480,59.5f),
                new TextureRegion(introBackground,480,260.5f,480,59.5f),
                new TextureRegion(introBackground,960,260.5f,480,59.5f),
                new TextureRegion(introBackground,1440,260.5f,480,59.5f),
                new TextureRegion(introBackground,0,580.5f,480,59.5f),
                new TextureRegion(introBackground,480,580.5f,480,59.5f),
                new TextureRegion(introBackground,960,580.5f,480,59.5f),
                new TextureRegion(introBackground,1440,580.5f,480,59.5f),
                new TextureRegion(introBackground,0,900.5f,480,59.5f),
                new TextureRegion(introBackground,480,900.5f,480,59.5f),
                new TextureRegion(introBackground,960,900.5f,480,59.5f),
                new TextureRegion(introBackground,1440,900.5f,480,59.5f),
                new TextureRegion(introBackground,0,1220.5f,480,59.5f),
                new TextureRegion(introBackground,480,1220.5f,480,59.5f),
                new TextureRegion(introBackground,960,1220.5f,480,59.5f),
                new TextureRegion(introBackground,1440,1220.5f,480,59.5f),						
                new TextureRegion(introBackground,0,1540.5f,480,59.5f),
                new TextureRegion(introBackground,0,1540.5f,480,59.5f),
                new TextureRegion(introBackground,0,1540.5f,480,59.5f),
                new TextureRegion(introBackground,0,1540.5f,480,59.5f),
                new TextureRegion(introBackground,1440,1220.5f,480,59.5f),
                new TextureRegion(introBackground,960,1220.5f,480,59.5f),
                new TextureRegion(introBackground,480,1220.5f,480,59.5f),
                new TextureRegion(introBackground,0,1220.5f,480,59.5f),
                new TextureRegion(introBackground,1440,900.5f,480,59.5f),
                new TextureRegion(introBackground,960,900.5f,480,59.5f),
                new TextureRegion(introBackground,480,900.5f,480,59.5f),
                new TextureRegion(introBackground,0,900.5f,480,59.5f),
                new TextureRegion(introBackground,1440,580.5f,480,59.5f),
                new TextureRegion(introBackground,960,580.5f,480,59.5f),
                new TextureRegion(introBackground,480,580.5f,480,59.5f),
                new TextureRegion(introBackground,0,580.5f,480,59.5f),
                new TextureRegion(introBackground,1440,260.5f,480,59.5f),
                new TextureRegion(introBackground,960,260.5f,480,59.5f),
                new TextureRegion(introBackground,480,260.5f,480,59.5f),
                new TextureRegion(introBackground,0,260.5f,480,59.5f));
        
        // Five frames at 0.12 seconds each give a 0.6-second cycle.
        groundHitAnim = new Animation(0.12f,
                activity.input.getRegion("vfx_ground_hit_1"), activity.input.getRegion("vfx_ground_hit_2"), activity.input.getRegion("vfx_ground_hit_3"), activity.input.getRegion("vfx_ground_hit_4"), activity.input.getRegion("vfx_ground_hit_5"));
        // Twelve frames at 0.04 seconds each give a 0.48-second cycle.
        dustAnim = new Animation(0.04f,
                activity.input.getRegion("vfx_dust_1"), activity.input.getRegion("vfx_dust_2"), activity.input.getRegion("vfx_dust_3"), activity.input.getRegion("vfx_dust_4"), activity.input.getRegion("vfx_dust_5"),
                activity.input.getRegion("vfx_dust_6"), activity.input.getRegion("vfx_dust_7"), activity.input.getRegion("vfx_dust_8"), activity.input.getRegion("vfx_dust_9"), activity.input.getRegion("vfx_dust_10"),
                activity.input.getRegion("vfx_dust_11"), activity.input.getRegion("vfx_dust_12"));
        // Four frames at 0.12 seconds each give a 0.48-second cycle.
        chargeAnim = new Animation(0.12f,
                activity.input.getRegion("vfx_charging_1"), activity.input.getRegion("vfx_charging_2"), activity.input.getRegion("vfx_charging_3"), activity.input.getRegion("vfx_charging_4"));
        // The frames sit side by side, starting at the "guardeffect_1" origin and stepping 48
        // pixels in x. The offsets run 0, 48, 96, 144 and 192, so the strip spans 240x80 pixels.
        // Five frames at 0.05 seconds each last 0.25 seconds.
        guardEffect1Anim = new Animation(0.05f,
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_1"), activity.input.getY("guardeffect_1"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_1") + 48, activity.input.getY("guardeffect_1"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_1") + 96, activity.input.getY("guardeffect_1"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_1") + 144, activity.input.getY("guardeffect_1"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_1") + 192, activity.input.getY("guardeffect_1"), 48, 80));
        // This uses the same 48-pixel step and 48x80 size as the animation above, but reads from
        // the "guardeffect_2" origin.
        guardEffect2Anim = new Animation(0.05f,
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_2"), activity.input.getY("guardeffect_2"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_2") + 48, activity.input.getY("guardeffect_2"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_2") + 96, activity.input.getY("guardeffect_2"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_2") + 144, activity.input.getY("guardeffect_2"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_2") + 192, activity.input.getY("guardeffect_2"), 48, 80));
        // This uses the same layout again, this time from the "guardeffect_3" origin.
        guardEffect3Anim = new Animation(0.05f,
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_3"), activity.input.getY("guardeffect_3"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_3") + 48, activity.input.getY("guardeffect_3"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_3") + 96, activity.input.getY("guardeffect_3"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_3") + 144, activity.input.getY("guardeffect_3"), 48, 80),
                new TextureRegion(activity.input.texture, activity.input.getX("guardeffect_3") + 192, activity.input.getY("guardeffect_3"), 48, 80));
        // Unlike the regions built by hand, these take their size straight from the atlas entry.
        teleportStand = activity.input.getRegion("teleport_stand");
        teleportGround = activity.input.getRegion("teleport_ground");
        
        // The size is fixed at 172x54 here rather than read from the atlas. Only the position
        // comes from the "normal_match_title" entry.
        normalMatchTitle = new TextureRegion(activity.input.texture, activity.input.getX("normal_match_title"), activity.input.getY("normal_match_title"), 172, 54);
        
        // Each of the four frames has its own hand-set size, ranging from 28x26 to 38x47. At 0.2
        // seconds per frame, one cycle lasts 0.8 seconds.
        transformEffectAnim = new Animation(0.2f, new TextureRegion(activity.input.texture, activity.input.getX("transform_effect_1"), activity.input.getY("transform_effect_1"), 35, 39),
                new TextureRegion(activity.input.texture, activity.input.getX("transform_effect_2"), activity.input.getY("transform_effect_2"), 38, 47),
                new TextureRegion(activity.input.texture, activity.input.getX("transform_effect_3"), activity.input.getY("transform_effect_3"), 28, 26),
                new TextureRegion(activity.input.texture, activity.input.getX("transform_effect_4"), activity.input.getY("transform_effect_4"), 29, 48));
        
        // Six frames take their position and size from the atlas. At 0.05 seconds each, one cycle
        // lasts 0.3 seconds.
        lightningAnim = new Animation(0.05f, new TextureRegion(activity.input.texture,activity.input.getX("lightning_1"), activity.input.getY("lightning_1"), activity.input.getWidth("lightning_1"), activity.input.getHeight("lightning_1")),
                new TextureRegion(activity.input.texture,activity.input.getX("lightning_2"), activity.input.getY("lightning_2"), activity.input.getWidth("lightning_2"), activity.input.getHeight("lightning_2")),
                new TextureRegion(activity.input.texture,activity.input.getX("lightning_3"), activity.input.getY("lightning_3"), activity.input.getWidth("lightning_3"), activity.input.getHeight("lightning_3")),
                new TextureRegion(activity.input.texture,activity.input.getX("lightning_4"), activity.input.getY("lightning_4"), activity.input.getWidth("lightning_4"), activity.input.getHeight("lightning_4")),
                new TextureRegion(activity.input.texture,activity.input.getX("lightning_5"), activity.input.getY("lightning_5"), activity.input.getWidth("lightning_5"), activity.input.getHeight("lightning_5")),
                new TextureRegion(activity.input.texture,activity.input.getX("lightning_6"), activity.input.getY("lightning_6"), activity.input.getWidth("lightning_6"), activity.input.getHeight("lightning_6")));

        // Cuts a 13x8 piece from inside the "lifebar" entry, offset 176 pixels right and 44 pixels
        // down from its origin.
        lifeBar = new TextureRegion(activity.input.texture, activity.input.getX("lifebar") + 176, activity.input.getY("lifebar") + 44, 13, 8);
        
        // Nineteen 64x64 frames, "tap_0000" through "tap_0018", play at 0.05 seconds each, for a
        // 0.95-second cycle.
        tapAnim = new Animation(0.05f, new TextureRegion(activity.input.texture, activity.input.getX("tap_0000"), activity.input.getY("tap_0000"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0001"), activity.input.getY("tap_0001"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0002"), activity.input.getY("tap_0002"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0003"), activity.input.getY("tap_0003"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0004"), activity.input.getY("tap_0004"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0005"), activity.input.getY("tap_0005"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0006"), activity.input.getY("tap_0006"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0007"), activity.input.getY("tap_0007"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0008"), activity.input.getY("tap_0008"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0009"), activity.input.getY("tap_0009"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0010"), activity.input.getY("tap_0010"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0011"), activity.input.getY("tap_0011"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0012"), activity.input.getY("tap_0012"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0013"), activity.input.getY("tap_0013"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0014"), activity.input.getY("tap_0014"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0015"), activity.input.getY("tap_0015"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0016"), activity.input.getY("tap_0016"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0017"), activity.input.getY("tap_0017"), 64, 64),
                new TextureRegion(activity.input.texture, activity.input.getX("tap_0018"), activity.input.getY("tap_0018"), 64, 64));

        // button
        buttons[0] = activity.input.getRegion("dragon_den_btn");
        // The order follows roster ids 100-111. Changing an index here without changing the roster
        // order would pair a stage with the wrong image.
        buttons[1] = activity.input.getRegion("abandoned_place_btn");
        buttons[2] = activity.input.getRegion("waterfall_btn");
        buttons[3] = activity.input.getRegion("port_btn");
        buttons[4] = activity.input.getRegion("night_camp_btn");
        buttons[5] = activity.input.getRegion("warzone_btn");
        buttons[6] = activity.input.getRegion("forest_btn");
        buttons[7] = activity.input.getRegion("cliff_waterfall_btn");
        buttons[8] = activity.input.getRegion("leaf_inside_btn");
        buttons[9] = activity.input.getRegion("lucy_btn");
        buttons[10] = activity.input.getRegion("soul_btn");
        buttons[11] = activity.input.getRegion("chunin_btn");

        // button pressed
        buttonsPressed[0] = activity.input.getRegion("dragon_den_btn_pressed");
        // Each pressed image must sit at the same index as its normal image in buttons.
        buttonsPressed[1] = activity.input.getRegion("abandoned_place_btn_pressed");
        buttonsPressed[2] = activity.input.getRegion("waterfall_btn_pressed");
        buttonsPressed[3] = activity.input.getRegion("port_btn_pressed");
        buttonsPressed[4] = activity.input.getRegion("night_camp_btn_pressed");
        buttonsPressed[5] = activity.input.getRegion("warzone_btn_pressed");
        buttonsPressed[6] = activity.input.getRegion("forest_btn_pressed");
        buttonsPressed[7] = activity.input.getRegion("cliff_waterfall_btn_pressed");
        buttonsPressed[8] = activity.input.getRegion("leaf_inside_btn_pressed");
        buttonsPressed[9] = activity.input.getRegion("lucy_btn_pressed");
        buttonsPressed[10] = activity.input.getRegion("soul_btn_pressed");
        buttonsPressed[11] = activity.input.getRegion("chunin_btn_pressed");

        // These menu sounds are stored in package-private fields, not in the sounds array. They
        // are loaded through the activity's game bridge, like the rest of the audio.
        clickSound = activity.getGameBridge().newSound("click.ogg");
        backClickSound = activity.getGameBridge().newSound("backclick.ogg");
        menuOpenSound = activity.getGameBridge().newSound("menuopen.ogg");		
        menuCloseSound = activity.getGameBridge().newSound("menuclose.ogg");    
        // The file order here sets the sounds index that callers rely on. Reordering these lines
        // changes which effect every index plays.
        sounds[0] = activity.getGameBridge().newSound("chargeintro.ogg");
        sounds[1] = activity.getGameBridge().newSound("chargeloop.ogg");		
        sounds[2] = activity.getGameBridge().newSound("chaticpoint.ogg");
        sounds[3] = activity.getGameBridge().newSound("groundhit.ogg");		
        sounds[4] = activity.getGameBridge().newSound("guardhit.ogg");
        sounds[5] = activity.getGameBridge().newSound("guardbreak.ogg");		
        sounds[6] = activity.getGameBridge().newSound("punchhit.ogg");
        sounds[7] = activity.getGameBridge().newSound("punchmiss.ogg");
        sounds[8] = activity.getGameBridge().newSound("swordhit.ogg");
        sounds[9] = activity.getGameBridge().newSound("swordmiss.ogg");
        sounds[10] = activity.getGameBridge().newSound("superintro.ogg");
        sounds[11] = activity.getGameBridge().newSound("teleport.ogg");
        
        // There are four tracks, filling the battleMusic array exactly.
        battleMusic[0] = activity.getGameBridge().newMusic("battle1.ogg");
        battleMusic[1] = activity.getGameBridge().newMusic("battle2.ogg");
        battleMusic[2] = activity.getGameBridge().newMusic("battle3.ogg");
        battleMusic[3] = activity.getGameBridge().newMusic("battle4.ogg");
        stampSound = activity.getGameBridge().newSound("stamp.ogg");
        
        // The menu music starts right after loading. playMusic leaves it silent when the music
        // volume setting is 0 or lower.
        music = activity.getGameBridge().newMusic("music.mp3");        		
        playMusic(music);

        // Each size gets its own renderer, built on the surface's GL handle and the activity's
        // asset manager, and each loads the same font file.
        font20 = new FontRenderer(activity.getSurface().getGl(), activity.getAssets());
        font20.loadFont("nightmarealley.ttf", 20, 2, 2);
        font28 = new FontRenderer(activity.getSurface().getGl(),activity.getAssets());
        font28.loadFont("nightmarealley.ttf", 28, 2, 2);
        font16 = new FontRenderer(activity.getSurface().getGl(),activity.getAssets());
        font16.loadFont("nightmarealley.ttf", 16, 2, 2);
        font30 = new FontRenderer(activity.getSurface().getGl(),activity.getAssets());
        font30.loadFont("nightmarealley.ttf", 30, 2, 2);
        font36 = new FontRenderer(activity.getSurface().getGl(),activity.getAssets());
        font36.loadFont("nightmarealley.ttf", 36, 2, 2);
        font26 = new FontRenderer(activity.getSurface().getGl(),activity.getAssets());
        font26.loadFont("nightmarealley.ttf", 26, 2, 2);
        font90 = new FontRenderer(activity.getSurface().getGl(),activity.getAssets());
        // The 90 size passes 3 for the last two arguments, where every other size passes 2.
        // reloadFonts repeats these exact values, so a change here must be made there too.
        font90.loadFont("nightmarealley.ttf", 90, 3, 3);
        font40 = new FontRenderer(activity.getSurface().getGl(),activity.getAssets());
        font40.loadFont("nightmarealley.ttf", 40, 2, 2);
        
        // The effects atlas is loaded only when enabled. When it is off, vfxAnim and
        // activity.sound stay unset.
        if (GameSettings.vfxEnabled) loadVfxFrames(activity);
    }
    
    /**
     * This is also callable on its own, so effects can be loaded after startup. It replaces
     * activity.sound with a fresh atlas built from three description files.
     */
    public static void loadVfxFrames(GameActivity activity) {
        // The three description files share GL_LINEAR filtering and are combined into one atlas
        // that exposes per-file animation lists.
        activity.sound = new MultiAtlas(activity, GL10.GL_LINEAR, "vfx_atlas_0.txt", "vfx_atlas_1.txt", "vfx_atlas_2.txt");
        
        // Builds sixteen frames: frames 0-7 of the first animation from atlas list 1, then frames
        // 0-7 of the first animation from list 2. List 0 is not used here. Both source animations
        // need at least eight frames, and at 0.04 seconds each one cycle lasts 0.64 seconds.
        vfxAnim = new Animation(0.04f, 
        ((Animation)activity.sound.animations[1].get(0)).frames[0], 
        ((Animation)activity.sound.animations[1].get(0)).frames[1], 
        ((Animation)activity.sound.animations[1].get(0)).frames[2], 
        ((Animation)activity.sound.animations[1].get(0)).frames[3], 
        ((Animation)activity.sound.animations[1].get(0)).frames[4], 
        ((Animation)activity.sound.animations[1].get(0)).frames[5], 
        ((Animation)activity.sound.animations[1].get(0)).frames[6],
        ((Animation)activity.sound.animations[1].get(0)).frames[7],
        ((Animation)activity.sound.animations[2].get(0)).frames[0], 
        ((Animation)activity.sound.animations[2].get(0)).frames[1], 
        ((Animation)activity.sound.animations[2].get(0)).frames[2], 
        ((Animation)activity.sound.animations[2].get(0)).frames[3], 
        ((Animation)activity.sound.animations[2].get(0)).frames[4], 
        ((Animation)activity.sound.animations[2].get(0)).frames[5], 
        ((Animation)activity.sound.animations[2].get(0)).frames[6],
        ((Animation)activity.sound.animations[2].get(0)).frames[7]
        );
    }

    /**
     * The track loops, and it plays only when the music volume setting is above zero. That check
     * also keeps the divisor below from being zero.
     */
    public static void playMusic(Music music) {
        if (GameSettings.musicVolume > 0) {
            music.setLooping(true);
            // The volume passed is 1 divided by the musicVolume setting, not the setting itself.
            music.setVolume(1/GameSettings.musicVolume);
            music.play();
        }
    }

    /**
     * Nothing plays when the sound-effects volume is zero or negative, or when the given sound is
     * null. The null check means an unloaded entry is silently skipped.
     */
    public static void playSound(Sound sound) {
        if (GameSettings.sfxVolume > 0) {
            if (sound != null) {
                // As with music, the playback volume is 1 divided by the setting, and the outer
                // check keeps that setting above zero.
                sound.play(1/GameSettings.sfxVolume);
            }
        }
    }

    /**
     * This must run after loadAssets, because it reloads objects that loadAssets created rather
     * than creating new ones. The font sizes and the last two arguments mirror loadAssets exactly.
     */
    public static void reloadFonts(GameActivity activity) {	// reloads textures and fonts, not music and sounds
        // The atlas is reloaded in place, so the regions and animations built from it keep their
        // references.
        activity.input.reload();

        // The intro background is a separate texture from the atlas, so it needs its own reload.
        introBackground.reload();
        
        font20.loadFont("nightmarealley.ttf", 20, 2, 2);
        font28.loadFont("nightmarealley.ttf", 28, 2, 2);
        font16.loadFont("nightmarealley.ttf", 16, 2, 2);
        font30.loadFont("nightmarealley.ttf", 30, 2, 2);
        font36.loadFont("nightmarealley.ttf", 36, 2, 2);
        font26.loadFont("nightmarealley.ttf", 26, 2, 2);
        font90.loadFont("nightmarealley.ttf", 90, 3, 3);
        font40.loadFont("nightmarealley.ttf", 40, 2, 2);
        
        // This relies on loadVfxFrames having run whenever vfxEnabled is true, because
        // activity.sound is assigned only there.
        if (GameSettings.vfxEnabled) activity.sound.reload();
    }

    // Menu
    static Sound clickSound, backClickSound, menuOpenSound, menuCloseSound, stampSound;
}
