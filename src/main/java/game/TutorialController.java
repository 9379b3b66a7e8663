/*
 * Scripted tutorial match that moves a step counter from -4 or -3 up past 21, running one case of
 * advanceStep per call. Most cases set the title and subtitle text, some place a highlight, and
 * each advances when its condition holds: a tap relayed through advanceRequested, an attack type
 * seen for long enough, or a fighter flag. Every advance inside advanceStep resets the shared
 * stepTimer, and several set a seen flag that TutorialScreen reads to unlock the next button. Step
 * -4 is advanced by the screen itself, and the screen leaves the tutorial once step exceeds
 * finalStep.
 */
package game;

public class TutorialController extends DuelMatch {
    /**
     * Target point of the highlight ring; setHighlight raises highlighting on each frame of a
     * highlighted step, and that step clears it when it advances.
     */
    float                   highlightX, highlightY;
    public boolean          skipIntro     = false;
    public boolean          teleportDone  = false;
    public boolean          guardBrokenSeen  = false;
    public boolean          comboSeen     = false;
    public boolean          chargeSeen    = false;
    public boolean          superSeen     = false;
    public String           titleText     = "";
    public String           subtitleText  = "";
    /**
     * Starts at -3, or at -4 when the control layout must still be chosen; TutorialScreen also
     * increments it directly at -4.
     */
    int                     step          = -3;
    /**
     * Shared by every timed check below; each advance resets it to 0, so the next step's count
     * starts fresh.
     */
    float                   stepTimer     = 0;
    /**
     * Set by the screen when a touch down leaves state at 0; on the next touch up the screen turns
     * it into advanceRequested.
     */
    public boolean          hintPending = false;
    /**
     * Every case that waits for a tap clears this when it advances, so one tap moves only one
     * step.
     */
    public boolean          advanceRequested = false;
    public boolean          waiting         = false;
    /**
     * The screen returns to the main menu once step is greater than this, which happens after case
     * 21 advances to 22.
     */
    int                     finalStep       = 21;
    boolean                 highlighting    = false;
    public float            elapsed = 0f;

    /**
     * A first run starts one step earlier, at -4, where the screen shows the layout picker.
     */
    public TutorialController(FightSettings settings) {
        super(settings);
        inputHandler.scripted = true;
        knockedDown = true;
        if (GameSettings.firstTime) {
            step = -4;
            skipIntro = true;
        }
    }
    /**
     * Layout 0 takes the first pair, a per-button position from settings; any other layout takes
     * the second, an offset from the d-pad or action pad that matches TutorialScreen.placeButtons.
     */
    private void setHighlight(float leftX, float leftY, float dpadX, float dpadY) {
        highlighting = true;
        if (GameSettings.buttonLayout == 0) {
            highlightX = leftX;
            highlightY = leftY;
        } else {
            highlightX = dpadX;
            highlightY = dpadY;
        }
    }
    /**
     * Time only adds up in frames where getAttackType() returns 2, so it need not be continuous;
     * seven frames of 0.1 s sum to 0.7, which passes the 0.6 limit.
     */
    private boolean isStepTwoDone(float deltaTime) {
        if (getAttackType() == 2) {
            stepTimer = stepTimer + deltaTime;
        }
        return stepTimer > 0.6f;
    }
    /**
     * Same accumulation as isStepTwoDone, counting frames with attack type 1.
     */
    private boolean isStepOneDone(float deltaTime) {
        if (getAttackType() == 1) {
            stepTimer = stepTimer + deltaTime;
        }
        return stepTimer > 0.6f;
    }
    private boolean isAttackPressed(){
        return getAttackType() == 6;
    }
    /**
     * Reads the stand's energy cap rather than an attack type; true only once maxEnergy is exactly
     * 114.
     */
    private boolean isChargePressed(){
        return stand.maxEnergy==114;
    }
    private boolean isUltimatePressed(){
        return getAttackType() == 7;
    }
    /**
     * The damage is maxHp minus 80; with maxHp at 228 that is 148.
     */
    private void drainHealth(){
        stand.applyDamage(stand.maxHp-80);
    }
    private boolean isTransformReady(){
        return stand.comboActive;
    }
    private boolean isDashReady(){
        return stand.getMoveId() == 15;
    }
    /**
     * Reads this match's own comboActive, while isTransformReady reads the stand's.
     */
    private boolean isIconTapped(){
        return comboActive;
    }
    /**
     * Needs attack type 10 and the stand's spawnCount at exactly 21 in the same frame.
     */
    private boolean isSuperReady(){
        return getAttackType() == 10 && stand.spawnCount == 21;
    }
    /**
     * Like the movement timers, but counts attack type 4 and needs more than 0.4 s.
     */
    private boolean isGuardTimerDone(float deltaTime) {
        if (getAttackType() == 4) {
            stepTimer = stepTimer + deltaTime;
        }
        return stepTimer > 0.4f;
    }
    private boolean isGuardActive(){
        return getAttackType() == 5;
    }
    /**
     * Attack type 5 together with spawnCount exactly 5; step 7 uses it after step 6 has already
     * accepted type 5 alone.
     */
    private boolean isComboReady(){
        return getAttackType() == 5 && stand.spawnCount == 5;
    }
    /**
     * Counts every frame regardless of input, true after more than 0.8 s since the last reset.
     */
    private boolean isIdleTimerDone(float deltaTime) {
        stepTimer = stepTimer + deltaTime;
        return stepTimer > 0.8f;
    }
    /**
     * Called by TutorialScreen.update after touches are handled. It adds to elapsed, passes the
     * frame time to setSpeed, restores hit-point caps, then runs only the case for the current
     * step, so at most one step is taken per call.
     */
    public void advanceStep(float deltaTime) {
        elapsed+=deltaTime;
        setSpeed(deltaTime);
        // Between steps 6 and 15 the stand's maxHp is put back to 228 whenever stunValue is 0; the
        // opponent gets the same reset on every step.
        if (step > 5 && step < 16) {
            if (stand.maxHp != 228 && stand.stunValue == 0) stand.maxHp = 228;
        }
        if (opponent.maxHp != 228 && opponent.stunValue == 0) opponent.maxHp = 228;
        switch (step) {
            // Only shows the picker text; the screen moves step to -3 when a layout box is tapped.
            case -4:
                titleText = "Select control style";
                subtitleText = "This could be changed later from settings";
                break;
            case -3:
                waiting = true;
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                    waiting = false;
                }
                break;
            case -2:
                waiting = true;
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                    waiting = false;
                }
                break;
            // Advances on a tap like the two steps above, but without raising waiting.
            case -1:
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                }
                break;
            case 0:
                titleText = "Tap Right Directional Button to move right";
                subtitleText = "";
                setHighlight(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.dpadX + 26, GameSettings.dpadY - 15);
                // Leaving a highlighted step clears highlighting; the next highlighted case raises
                // it again through setHighlight.
                if (isStepTwoDone(deltaTime)) {
                    stepTimer = 0f;
                    step++;
                    highlighting = false;
                }
                break;
            case 1:
                titleText = "Tap Left Directional Button to move left";
                subtitleText = "";
                setHighlight(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.dpadX - 26, GameSettings.dpadY - 15);
                if (isStepOneDone(deltaTime)) {
                    stepTimer = 0f;
                    step++;
                    highlighting = false;
                }
                break;
            case 2:
                titleText = "Double Tap Left or Right to Dash";
                subtitleText = "";
                // scriptedMove is on for the teleport lesson only and is turned off when step 3
                // completes.
                if (isDashReady()) {
                    stepTimer = 0f;
                    step++;
                    inputHandler.scriptedMove = true;
                }
                break;
            case 3:
                titleText = "You can teleport behind the enemy when you are about";
                subtitleText = "to get hit by tapping the Up button";
                setHighlight(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.dpadX, GameSettings.dpadY + 15);
                // Completing the teleport sets teleportDone, which TutorialScreen requires before
                // the guard button sets state 4.
                if (isSuperReady()) {
                    stepTimer = 0f;
                    step++;
                    teleportDone = true;
                    inputHandler.scriptedMove = false;
                    stand.maxHp = 228;
                    highlighting = false;
                }
                break;
            case 4:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Or you can guard by tapping the Guard button";
                    subtitleText = "";
                } else {
                    titleText = "Or you can guard by tapping the A button";
                    subtitleText = "";
                }
                setHighlight(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.gpadX, GameSettings.gpadY - 39);
                if(isGuardTimerDone(deltaTime)){
                    stepTimer = 0f;
                    step++;
                    // Drops any tap request raised during the guard lesson, so step 5, which
                    // advances on advanceRequested, is not skipped at once.
                    advanceRequested = false;
                    highlighting=false;
                }
                break;
            case 5:
                titleText = "Beware after blocking a few hits your guard will get broken";
                subtitleText = "and you won't be able to use it for a while";
                waiting = true;
            if(advanceRequested){
                stepTimer = 0f;
                ++step;
                advanceRequested = false;
                // guardBrokenSeen unlocks the attack button in TutorialScreen.
                guardBrokenSeen=true;
                waiting=false;
            }
            break;
            case 6:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Attack button to attack";
                    subtitleText = "";
                } else {
                    titleText = "Tap the B button to attack";
                    subtitleText = "";
                }
                setHighlight(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.gpadX + 38, GameSettings.gpadY);
                if (isGuardActive()) {
                    stepTimer = 0f;
                    step++;
                    highlighting = false;
                }
                break;
            case 7:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Attack button multiple of times to execute a combo";
                    subtitleText = "";
                } else {
                    titleText = "Tap the B button multiple of times to execute a combo";
                    subtitleText = "";
                }
                if (isComboReady()) {
                    stepTimer = 0f;
                    step++;
                }
                break;
            case 8:
                // Needs more than 0.8 s and state 0, which the screen sets on every touch up, so
                // the step only ends once the finger is lifted.
                if (isIdleTimerDone(deltaTime) && state == 0) {
                    stepTimer = 0f;
                    step++;
                }
                break;
            case 9:
                titleText = "Check combo list in pause menu for more combos";
                subtitleText = "";
                waiting = true;
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested=false;
                    // comboSeen unlocks the super button in TutorialScreen.
                    comboSeen = true;
                    waiting = false;
                }
                break;
            case 10:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Super button for a Super Attack";
                    subtitleText = "";
                } else {
                    titleText = "Tap the X button for a Super Attack";
                    subtitleText = "";
                }
                setHighlight(GameSettings.superBtnX, GameSettings.superBtnY, GameSettings.gpadX - 37, GameSettings.gpadY);
                if (isAttackPressed()) {
                    stepTimer = 0f;
                    step++;
                    highlighting = false;
                }
                break;
            case 11:
                // Same idle wait as step 8, here after the super lesson.
                if (isIdleTimerDone(deltaTime) && state == 0) {
                    stepTimer = 0f;
                    step++;
                }
                break;
            case 12:
                titleText = "Using a Super Attack reduces your energy bar";
                subtitleText = "";
                waiting = true;
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    // superSeen unlocks the charge button in TutorialScreen.
                    superSeen = true;
                    waiting = false;
                    advanceRequested = false;
                }
                break;
            case 13:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Charge button to charge your energy bar";
                    subtitleText = "";
                } else {
                    titleText = "Tap the middle button to charge your energy bar";
                    subtitleText = "";
                }
                setHighlight(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.gpadX, GameSettings.gpadY);
                // chargeSeen, set on success, unlocks the ultimate button in TutorialScreen.
                if(isChargePressed()){
                    stepTimer = 0f;
                    step++;
                    chargeSeen = true;
                    highlighting=false;
                }
                break;
            case 14:
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap the Ultimate button for an Ultimate Attack";
                    subtitleText = "";
                } else {
                    titleText = "Tap the Y button for an Ultimate Attack";
                    subtitleText = "";
                }
                setHighlight(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, GameSettings.gpadX, GameSettings.gpadY + 37);
                if(isUltimatePressed()){
                    stepTimer = 0f;
                    step++;
                    highlighting=false;
                }
                break;
            case 15:
                titleText = "After sustaining enough damage a transform bar will appear";
                subtitleText = "and your energy bar will be filled";
                waiting=true;
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                    waiting = false;
                    // The damage lands after step has moved to 16, outside the 6 to 15 window
                    // where the stand's maxHp is reset, so that reset no longer applies.
                    drainHealth();
                }
                break;
            case 16:
                // Nothing is shown or checked while the stand is stunned; the text appears once
                // stunValue is back to 0.
                if(stand.stunValue==0){
                if (GameSettings.buttonLayout == 0) {
                    titleText = "Tap and hold the Charge button to fill the transform bar";
                } else {
                    titleText = "Tap and hold the middle button to fill the transform bar";
                }
                subtitleText = "you can only charge it if your energy bar is full";
                if(isTransformReady()){
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                }
                }
                break;
            case 17:
                // hitDelta is cleared on every frame of this step, not just once.
                stand.hitDelta = 0f;
                titleText = "Transforming gives you a boost in strength";
                subtitleText = "And for some characters it changes your move set";
                waiting=true;
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                    waiting = false;
                }
                break;
            case 18:
                titleText = "But beware that you can only maintain the transformation";
                subtitleText = "for a few seconds so try to get the most of it";
                // Unlike the neighbouring tap steps, this one does not raise waiting.
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                    getOpponent().maxSpecial = 0;
                    waitTimerA = 10f;
                    stand.maxHp = 228;
                }
                break;
            case 19:
                titleText = "While playing in team mode you can switch during the fight";
                subtitleText = "By tapping on the player icon at the top left";
                waiting = true;
                if (advanceRequested) {
                    // waitTimerA is set to 10 again on leaving this step, as step 18 also does.
                    waitTimerA = 10f;
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                    waiting = false;
                }
                break;
            case 20:
                titleText = "Tap on the player icon";
                subtitleText = "";
                // Same point in both layouts; it is the centre of playerIconButton in
                // TutorialScreen.
                setHighlight(35f,284f,35f,284f);
                // The screen forwards icon taps to tryFlipLeft only once step is past 18.
                if(isIconTapped()){
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                    waiting = false;
                    highlighting = false;
                }
                break;
            case 21:
                titleText = "You are done!";
                subtitleText = "Tap screen to start playing";
                waiting=true;
                // Advancing to 22 exceeds finalStep; the screen then saves firstTime as false and
                // opens the main menu.
                if (advanceRequested) {
                    stepTimer = 0f;
                    step++;
                    advanceRequested = false;
                }
                break;
        }
    }
}
