/*
 * Holds the game's settings and progress as static fields and mirrors them to the default
 * SharedPreferences. load must run first: it stores the preferences handle that every save method
 * and private loader uses, then overwrites each field that has a stored value, so the field
 * initializers act as defaults. Each save method writes one group of keys, mostly with apply,
 * while saveCoinsAndScore uses commit and then re-reads the coin count. exportToJson and
 * importFromJson copy most of the same fields to and from a JSONObject under the same key strings,
 * without touching the preferences.
 */
package game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import app.core.GameActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameSettings {

	public static boolean soundEnabled = true;
	public static boolean vfxEnabled = true;
	/**
	 * Both volumes start at 6, the top of the 6, 3, 1, 0 cycle stepped by cycleMusicVolume and
	 * cycleSfxVolume.
	 */
	public static float sfxVolume = 6.0f;
	public static float musicVolume = 6.0f;
	public static long totalCoins = 0l;
	public static long highScore = 0l;
	public static long lastDailyDate = 1500933388393l;
	public static int characterVersion = 0;
	public static int reserved = 0;
	public static int dailyBonus = 0;
	public static int scoreTier1 = 500;
	public static int scoreTier2 = 600;
	public static int scoreTier3 = 800;
	public static int scoreTier4 = 1100;
	public static int scoreTier5 = 1500;
	public static boolean initialized = false;
	/**
	 * Null until load runs, and every save and load helper dereferences it, so calling any of them
	 * first throws NullPointerException.
	 */
	private static SharedPreferences prefs;
	public static boolean firstTime = true;
	public static boolean tournamentAvailable = false;
	public static final String[] stageNames = {
		"Dragon Den",
		"Aftermath",
		"Waterfall",
		"Docks",
		"Night Camp",
		"War-zone",
		"Forrest",
		"Cliff-Waterfall",
		"Random"
	};
	/**
	 * One entry per stage in stageNames, in the same order, stored under that stage's display
	 * name; indices 0, 3 and 8 start at 1.
	 */
	public static int[] stageUnlocked = {1, 0, 0, 1, 0, 0, 0, 0, 1};
	public static int selectedIndex = 0;
	/**
	 * Parallel arrays: index i in characterNames, characterCosts, characterScores, characterTiers
	 * and characterPremium describes the same character, and all five hold nine entries, so adding
	 * a character means extending every one.
	 */
	public static final String[] characterNames = {"Frieza", "Vegeta", "Goku",
		"Sanji", "Zoro", "Luffy", "", "", ""};
	public static final int[] characterCosts = {0, 0, 0, 0, 0, 0, 7000, 10000,
		400};
	public static final int[] characterScores = {500, 500, 750, 1000, 1500,
		2000, 2000, 4000, 200};
	public static final int[] characterTiers = {0, 0, 0, 1, 1, 1, 1, 2, 3};
	public static final boolean[] characterPremium = {false, false, true, false,
		false, false, true, true, false};
	public static int buttonLayout = 0;
	public static float leftBtnX = 46;
	public static float leftBtnY = 18;
	public static float leftBtnSize = 1;
	public static float rightBtnX = 164;
	public static float rightBtnY = 18;
	public static float rightBtnSize = 1;
	public static float upBtnX = 105;
	public static float upBtnY = 18;
	public static float upBtnSize = 1;
	public static float guardBtnX = 288;
	public static float guardBtnY = 18;
	public static float guardBtnSize = 1;
	public static float chargeBtnX = 363;
	public static float chargeBtnY = 18;
	public static float chargeBtnSize = 1;
	public static float attackBtnX = 438;
	public static float attackBtnY = 18;
	public static float attackBtnSize = 1;
	public static float ultimateBtnX = 363;
	public static float ultimateBtnY = 58;
	public static float ultimateBtnSize = 1;
	public static float superBtnX = 438;
	public static float superBtnY = 58;
	public static float superBtnSize = 1;
	public static float dpadX = 80;
	public static float dpadY = 40;
	public static float dpadSize = 1;
	public static float gpadX = 405;
	public static float gpadY = 59;
	public static float gpadSize = 1;
	public static int missionsEasy = 0;
	public static int missionsNormal = 0;
	public static int missionsHard = 0;
	public static int startingLives = 6;
	public static int maxSpawnDelay = 2000;
	public static int minSpawnDelay = 1000;
	public static int spawnStep = 500;
	public static int timeoutMs = 5000;

	
	/**
	 * Changes only the in-memory total; it is stored when saveCoinsAndScore runs with a mode that
	 * writes coins (0, 2 or 3).
	 */
	public static void addCoins(int amount) {
		totalCoins += amount;
	}

	/**
	 * Keeps the larger value, so an equal or lower score changes nothing; like addCoins, nothing
	 * is stored here.
	 */
	public static void updateHighScore(int score) {
		if(highScore < score) {
			highScore = score;
		}
	}

	/**
	 * Falls back to the current field value if the key has never been stored.
	 */
	private static void loadCoins() {
		totalCoins = prefs.getLong("total coins", totalCoins);
	}

	/**
	 * Each getter falls back to the field's current value, so on first run the initializers stand,
	 * and on a repeat call any field whose key was never stored keeps its in-memory value.
	 */
	public static void load(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		soundEnabled = prefs.getBoolean("sound enabled", soundEnabled);
		vfxEnabled = prefs.getBoolean("vfx enabled", vfxEnabled);
		sfxVolume = prefs.getFloat("sfx volume", sfxVolume);
		musicVolume = prefs.getFloat("music volume", musicVolume);
		highScore = prefs.getLong("high score", highScore);
		totalCoins = prefs.getLong("total coins", totalCoins);
		characterVersion = prefs.getInt("user available character version",
				characterVersion);
		lastDailyDate = prefs.getLong("Date", lastDailyDate);
		dailyBonus = prefs.getInt("Daily bonus", dailyBonus);
		firstTime = prefs.getBoolean("First Time", firstTime);
		// These helpers read prefs, so they must follow its assignment above.
		loadButtonLayout();
		loadMissions();
		loadTournament();
		loadStageUnlocks();
	}
	
	/**
	 * Key spelling must match saveButtonLayout and both JSON methods exactly: button sizes use the
	 * lowercase suffix size, while the two pads use Size.
	 */
	private static void loadButtonLayout(){
		buttonLayout = prefs.getInt("Btns Set", buttonLayout);
		leftBtnX = prefs.getFloat("leftBtnX", leftBtnX);
		leftBtnY = prefs.getFloat("leftBtnY", leftBtnY);
		leftBtnSize = prefs.getFloat("leftBtnsize", leftBtnSize);
		upBtnX = prefs.getFloat("upBtnX", upBtnX);
		upBtnY = prefs.getFloat("upBtnY", upBtnY);
		upBtnSize = prefs.getFloat("upBtnsize", upBtnSize);
		rightBtnX = prefs.getFloat("rightBtnX", rightBtnX);
		rightBtnY = prefs.getFloat("rightBtnY", rightBtnY);
		rightBtnSize = prefs.getFloat("rightBtnsize", rightBtnSize);
		
		guardBtnX = prefs.getFloat("guardBtnX", guardBtnX);
		guardBtnY = prefs.getFloat("guardBtnY", guardBtnY);
		guardBtnSize = prefs.getFloat("guardBtnsize", guardBtnSize);
		
		chargeBtnX = prefs.getFloat("chargeBtnX", chargeBtnX);
		chargeBtnY = prefs.getFloat("chargeBtnY", chargeBtnY);
		chargeBtnSize = prefs.getFloat("chargeBtnsize", chargeBtnSize);
		
		attackBtnX = prefs.getFloat("attackBtnX", attackBtnX);
		attackBtnY = prefs.getFloat("attackBtnY", attackBtnY);
		attackBtnSize = prefs.getFloat("attackBtnsize", attackBtnSize);
		
		superBtnX = prefs.getFloat("superBtnX", superBtnX);
		superBtnY = prefs.getFloat("superBtnY", superBtnY);
		superBtnSize = prefs.getFloat("superBtnsize", superBtnSize);
		
		ultimateBtnX = prefs.getFloat("ultimateBtnX", ultimateBtnX);
		ultimateBtnY = prefs.getFloat("ultimateBtnY", ultimateBtnY);
		ultimateBtnSize = prefs.getFloat("ultimateBtnsize", ultimateBtnSize);
		
		dpadX = prefs.getFloat("dpadX", dpadX);
		dpadY = prefs.getFloat("dpadY", dpadY);
		dpadSize = prefs.getFloat("dpadSize", dpadSize);
		
		gpadX = prefs.getFloat("gpadX", gpadX);
		gpadY = prefs.getFloat("gpadY", gpadY);
		gpadSize = prefs.getFloat("gpadSize", gpadSize);
	}
	
	/**
	 * Each value is read as text with getString and then parsed. A missing key throws
	 * JSONException, which is only printed: fields assigned before that key keep their new values
	 * and the rest stay as they were. Boolean.parseBoolean gives false for any text other than
	 * true in any letter case, and an unparsable number throws NumberFormatException out of this
	 * method. Nothing is written to the preferences, so a save call is needed to keep the imported
	 * values.
	 */
	public static void importFromJson(JSONObject json){
		try{
		soundEnabled = Boolean.parseBoolean(json.getString("sound enabled"));
		highScore = Long.parseLong(json.getString("high score"));
		totalCoins = Long.parseLong(json.getString("total coins"));
		characterVersion = Integer.parseInt(json
				.getString("user available character version"));
		lastDailyDate = Long.parseLong(json.getString("Date"));
		dailyBonus = Integer.parseInt(json.getString("Daily bonus"));
		firstTime = Boolean.parseBoolean(json.getString("First Time"));
		
		buttonLayout = Integer.parseInt(json.getString("Btns Set"));
		leftBtnX = Float.parseFloat(json.getString("leftBtnX"));
		leftBtnY = Float.parseFloat(json.getString("leftBtnY"));
		leftBtnSize = Float.parseFloat(json.getString("leftBtnsize"));
		upBtnX = Float.parseFloat(json.getString("upBtnX"));
		upBtnY = Float.parseFloat(json.getString("upBtnY"));
		upBtnSize = Float.parseFloat(json.getString("upBtnsize"));
		rightBtnX = Float.parseFloat(json.getString("rightBtnX"));
		rightBtnY = Float.parseFloat(json.getString("rightBtnY"));
		rightBtnSize = Float.parseFloat(json.getString("rightBtnsize"));
		
		guardBtnX = Float.parseFloat(json.getString("guardBtnX"));
		guardBtnY = Float.parseFloat(json.getString("guardBtnY"));
		guardBtnSize = Float.parseFloat(json.getString("guardBtnsize"));
		
		chargeBtnX = Float.parseFloat(json.getString("chargeBtnX"));
		chargeBtnY = Float.parseFloat(json.getString("chargeBtnY"));
		chargeBtnSize = Float.parseFloat(json.getString("chargeBtnsize"));
		
		attackBtnX = Float.parseFloat(json.getString("attackBtnX"));
		attackBtnY = Float.parseFloat(json.getString("attackBtnY"));
		attackBtnSize = Float.parseFloat(json.getString("attackBtnsize"));
		
		superBtnX = Float.parseFloat(json.getString("superBtnX"));
		superBtnY = Float.parseFloat(json.getString("superBtnY"));
		superBtnSize = Float.parseFloat(json.getString("superBtnsize"));
		
		ultimateBtnX = Float.parseFloat(json.getString("ultimateBtnX"));
		ultimateBtnY = Float.parseFloat(json.getString("ultimateBtnY"));
		ultimateBtnSize = Float.parseFloat(json.getString("ultimateBtnsize"));
		
		dpadX = Float.parseFloat(json.getString("dpadX"));
		dpadY = Float.parseFloat(json.getString("dpadY"));
		dpadSize = Float.parseFloat(json.getString("dpadSize"));
		
		gpadX = Float.parseFloat(json.getString("gpadX"));
		gpadY = Float.parseFloat(json.getString("gpadY"));
		gpadSize = Float.parseFloat(json.getString("gpadSize"));
		}catch (JSONException json_error){
			json_error.printStackTrace();
		}
	}

	private static void loadMissions() {
		missionsEasy = prefs.getInt("missionsEasy", missionsEasy);
		missionsNormal = prefs.getInt("missionsNormal", missionsNormal);
		missionsHard = prefs.getInt("missionsHard", missionsHard);
	}

	/**
	 * Keys are the display names, so renaming an entry in stageNames leaves its stored value
	 * behind and that stage falls back to its default.
	 */
	public static void loadStageUnlocks() {
		for (int i = 0; i < stageNames.length; i++) {
			stageUnlocked[i] = prefs.getInt(stageNames[i], stageUnlocked[i]);
		}
	}

	public static void loadTournament() {
		tournamentAvailable = prefs.getBoolean("tournament available",
				tournamentAvailable);
	}
	
	/**
	 * Restores the same positions and sizes as the field initializers, but leaves buttonLayout
	 * unchanged and stores nothing; saveButtonLayout must follow to keep the reset.
	 */
	public static void resetButtonLayout(){
		leftBtnX = 46;
		leftBtnY = 18;
		leftBtnSize = 1;
		rightBtnX = 164;
		rightBtnY = 18;
		rightBtnSize = 1;
		upBtnX = 105;
		upBtnY = 18;
		upBtnSize = 1;
		guardBtnX = 288;
		guardBtnY = 18;
		guardBtnSize = 1;
		chargeBtnX = 363;
		chargeBtnY = 18;
		chargeBtnSize = 1;
		attackBtnX = 438;
		attackBtnY = 18;
		attackBtnSize = 1;
		ultimateBtnX = 363;
		ultimateBtnY = 58;
		ultimateBtnSize = 1;
		superBtnX = 438;
		superBtnY = 58;
		superBtnSize = 1;
		dpadX = 80;
		dpadY = 40;
		dpadSize = 1;
		gpadX = 405;
		gpadY = 59;
		gpadSize = 1;
	}

	/**
	 * save_mode chooses which fields are written; a value other than 0 to 3 writes nothing but
	 * still commits.
	 */
	public static void saveCoinsAndScore(int save_mode) {
		Editor editor = prefs.edit();
		//Save Mode = 0 Sound, coins and high score
		if(save_mode == 0){
			editor.putBoolean("sound enabled", soundEnabled);
			editor.putLong("total coins", totalCoins);
			editor.putLong("high score", highScore);
		}
		//Save Mode = 1 Sound only
		else if (save_mode == 1){
			editor.putBoolean("sound enabled", soundEnabled);
		}
		//Save Mode = 2 Highscore and coins
		else if (save_mode == 2){
			editor.putLong("high score", highScore);
			editor.putLong("total coins", totalCoins);
		}
		//Save Mode = 3 Coins Only
		else if (save_mode == 3){
			editor.putLong("total coins", totalCoins);
		}
		// commit writes synchronously and reports success, and only then is totalCoins re-read. In
		// mode 1 or an unlisted mode that replaces the in-memory count with the last stored one:
		// with 120 in memory after addCoins and 100 stored, totalCoins becomes 100.
		boolean success = editor.commit();
		if (success) {
			loadCoins();
		}
	}
	
	/**
	 * Stores only the layout index; saveButtonLayout also stores every position and size.
	 */
	public static void saveButtonSetting(){
		Editor editor = prefs.edit();
		editor.putInt("Btns Set", buttonLayout);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// the method returns without waiting.
		editor.apply();
	}
	
	public static void saveButtonLayout(){
		Editor editor = prefs.edit();
		editor.putInt("Btns Set", buttonLayout);
		editor.putFloat("leftBtnX", leftBtnX);
		editor.putFloat("leftBtnY", leftBtnY);
		editor.putFloat("leftBtnsize", leftBtnSize);
		editor.putFloat("upBtnX", upBtnX);
		editor.putFloat("upBtnY", upBtnY);
		editor.putFloat("upBtnsize", upBtnSize);
		editor.putFloat("rightBtnX", rightBtnX);
		editor.putFloat("rightBtnY", rightBtnY);
		editor.putFloat("rightBtnsize", rightBtnSize);
		editor.putFloat("guardBtnX", guardBtnX);
		editor.putFloat("guardBtnY", guardBtnY);
		editor.putFloat("guardBtnsize", guardBtnSize);
		
		editor.putFloat("chargeBtnX", chargeBtnX);
		editor.putFloat("chargeBtnY", chargeBtnY);
		editor.putFloat("chargeBtnsize", chargeBtnSize);
		
		editor.putFloat("attackBtnX", attackBtnX);
		editor.putFloat("attackBtnY", attackBtnY);
		editor.putFloat("attackBtnsize", attackBtnSize);
		
		editor.putFloat("superBtnX", superBtnX);
		editor.putFloat("superBtnY", superBtnY);
		editor.putFloat("superBtnsize", superBtnSize);
		
		editor.putFloat("ultimateBtnX", ultimateBtnX);
		editor.putFloat("ultimateBtnY", ultimateBtnY);
		editor.putFloat("ultimateBtnsize", ultimateBtnSize);
		editor.putFloat("dpadX", dpadX);
		editor.putFloat("dpadY", dpadY);
		editor.putFloat("dpadSize", dpadSize);
		
		editor.putFloat("gpadX", gpadX);
		editor.putFloat("gpadY", gpadY);
		editor.putFloat("gpadSize", gpadSize);
		editor.apply();
	}

	static void saveDailyBonus() {
		Editor editor = prefs.edit();
		editor.putLong("Date", lastDailyDate);
		editor.putInt("Daily bonus", dailyBonus);
		editor.apply();
	}

	public static void saveFirstTime() {
		Editor editor = prefs.edit();
		editor.putBoolean("First Time", firstTime);
		editor.apply();
	}

	/**
	 * 0 stores the easy count, 1 the normal count, and any other number, negatives included,
	 * stores the hard count.
	 */
	public static void saveMissionProgress(int mission_num) {
		Editor editor = prefs.edit();
		if (mission_num == 0)
			editor.putInt("missionsEasy", missionsEasy);
		else if (mission_num == 1)
			editor.putInt("missionsNormal", missionsNormal);
		else
			editor.putInt("missionsHard", missionsHard);
		editor.apply();
	}

	/**
	 * Writes under the keys importFromJson reads, so its output can be read back; neither method
	 * handles the volumes or vfxEnabled. Float fields widen to double in put, which rejects NaN
	 * and infinite values. Unlike the import, a JSONException here is rethrown as a
	 * RuntimeException after printing.
	 */
	public static void exportToJson(JSONObject json) {
		try {
		json.put("Date", lastDailyDate);
		json.put("Daily bonus", dailyBonus);
		json.put("sound enabled", soundEnabled);
		json.put("total coins", totalCoins);
		json.put("high score", highScore);
		json.put("user available character version", characterVersion);
		json.put("First Time", firstTime);
		
		json.put("Btns Set", buttonLayout);
		json.put("leftBtnX", leftBtnX);
		json.put("leftBtnY", leftBtnY);
		json.put("leftBtnsize", leftBtnSize);
		json.put("upBtnX", upBtnX);
		json.put("upBtnY", upBtnY);
		json.put("upBtnsize", upBtnSize);
		json.put("rightBtnX", rightBtnX);
		json.put("rightBtnY", rightBtnY);
		json.put("rightBtnsize", rightBtnSize);
		
		json.put("guardBtnX", guardBtnX);
		json.put("guardBtnY", guardBtnY);
		json.put("guardBtnsize", guardBtnSize);
		
		json.put("chargeBtnX", chargeBtnX);
		json.put("chargeBtnY", chargeBtnY);
		json.put("chargeBtnsize", chargeBtnSize);
		
		json.put("attackBtnX", attackBtnX);
		json.put("attackBtnY", attackBtnY);
		json.put("attackBtnsize", attackBtnSize);
		
		json.put("superBtnX", superBtnX);
		json.put("superBtnY", superBtnY);
		json.put("superBtnsize", superBtnSize);
		
		json.put("ultimateBtnX", ultimateBtnX);
		json.put("ultimateBtnY", ultimateBtnY);
		json.put("ultimateBtnsize", ultimateBtnSize);
		
		json.put("dpadX", dpadX);
		json.put("dpadY", dpadY);
		json.put("dpadSize", dpadSize);
		
		json.put("gpadX", gpadX);
		json.put("gpadY", gpadY);
		json.put("gpadSize", gpadSize);
		}catch (JSONException e){
			e.printStackTrace();
		    throw new RuntimeException("Error converting save data to JSON.", e);
			
		}
		
	}

	/**
	 * i indexes both stageNames and stageUnlocked, so it must be 0 to 8; the in-memory array and
	 * the stored key are updated together.
	 */
	public static void setStageUnlocked(int i, int j) {
		stageUnlocked[i] = j;
		Editor editor = prefs.edit();
		editor.putInt(stageNames[i], j);
		editor.apply();
	}

	public static void unlockTournament() {
		tournamentAvailable = true;
		Editor editor = prefs.edit();
		editor.putBoolean("tournament available", tournamentAvailable);
		editor.apply();
	}

	public static void unlockTournamentMode() { unlockTournament(); }

	public static void saveCharacterVersion() {
		Editor editor = prefs.edit();
		editor.putInt("user available character version", characterVersion);
		editor.apply();
	}

	/**
	 * Steps down 6, 3, 1, 0 and wraps back to 6: 6 takes the last branch and becomes 3, 3 takes
	 * its own branch to 1, 1 takes the at-most-1 branch to 0, and 0 returns to 6. A stored value
	 * outside the cycle, such as 5, goes to 2, then -1, then 0.
	 */
	static void cycleMusicVolume() {
		if (musicVolume == 0.0f)
			musicVolume = 6.0f;
		else if (musicVolume <= 1.0f)
			musicVolume = 0.0f;
		else if (musicVolume == 3.0f)
			musicVolume = musicVolume - 2.0f;
		else
			musicVolume = musicVolume - 3.0f;

		Editor editor = prefs.edit();
		editor.putFloat("music volume", musicVolume);
		editor.apply();
	}

	/**
	 * Same cycle as cycleMusicVolume, stored under the sfx volume key.
	 */
	static void cycleSfxVolume() {
		if (sfxVolume == 0.0f)
			sfxVolume = 6.0f;
		else if (sfxVolume <= 1.0f)
			sfxVolume = 0.0f;
		else if (sfxVolume == 3.0f)
			sfxVolume = sfxVolume - 2.0f;
		else
			sfxVolume = sfxVolume - 3.0f;
		
		Editor editor = prefs.edit();
		editor.putFloat("sfx volume", sfxVolume);
		editor.apply();
	}

	/**
	 * The flag flips before the branch, so the branch acts on the new state: turning on loads the
	 * frames, turning off disposes the atlas, and then the new flag is stored.
	 */
	static void toggleVfx(GameActivity activity) {
		vfxEnabled = !vfxEnabled;

		if (vfxEnabled) {
			GameAssets.loadVfxFrames(activity);
		} else {
			GameAssets.disposeAtlas(activity);
		}

		Editor editor = prefs.edit();
		editor.putBoolean("vfx enabled", vfxEnabled);
		editor.apply();
	}
}
