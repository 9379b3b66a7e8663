/*
 * start() sets the clock and network, launches SplashScreen, and follow() idles the main looper
 * until a started activity is the GameActivity. That activity gets its surface callbacks by hand
 * with the GL object; any other started activity becomes pending and follow() stops, leaving
 * click() to finish it. Every input method (touch, tap, back, button, click) ends with frame(),
 * and frame() ends with report(). report() compares the screen, newest dialog, toast count, coins
 * and log count with the fields remembering the last look, and prints only the differences. run()
 * maps text commands onto these methods, and field, setField and declared reach private fields
 * anywhere up the class chain.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.core.GameActivity;
import com.dravevo.animethelastbattleofthecosmos.gameLow.SplashScreen;
import framework.Screen;
import game.CharacterSelectScreen;
import game.FightSettings;
import game.FightSettings.CharacterGroup;
import game.GameSettings;
import game.LevelScreen2;
import gl.GLStandIn;

/**
 * The host part that a device gives and Robolectric lacks: it starts SplashScreen, follows it to
 * the game activity, drives the renderer frame by frame on a stand-in GL, sends touches in the
 * game's 480x320 coordinates (y up) and reports what a player would see change.
 */
public class GameDriver {
    public final PrintStream out;
    public GameActivity game;
    private final GL10 gl = GLStandIn.create();
    /**
     * The latest non-game activity started; click() works on it.
     */
    private Activity pending;
    private Screen lastScreen;
    private Dialog lastDialog;
    private int toasts, logs;
    /**
     * Starts at Long.MIN_VALUE so the first report prints the coins even when they are 0.
     */
    private long coins = Long.MIN_VALUE;

    /** Tags the Android framework logs under; the rest are the game's own. */
    private static final java.util.Set<String> FRAMEWORK_TAGS = java.util.Set.of("LifecycleMonitor",
            "OverlayConfig", "AppCompatDelegate", "WindowOnBackDispatcher", "SystemFonts");

    public GameDriver(PrintStream out) {
        this.out = out;
        // Every media source the game sets reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Launches the game as the system does; offline means no connected network. */
    public GameDriver start(boolean offline) {
        // The device clock: DateUtils reads SystemClock, which Robolectric starts at 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network; otherwise a connected Wi-Fi network is reported.
        shadowOf(cm).setActiveNetworkInfo(offline ? null : ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, android.net.NetworkInfo.State.CONNECTED));
        // setup() takes the splash through create, start and resume; it is kept to receive results
        // later.
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        follow(splash);
        return this;
    }

    /** Lets time pass on the main looper and takes up the activity the current one started. */
    private void follow(Activity from) {
        // At most 50 steps of 100 ms, five seconds of looper time, ending as soon as the game
        // activity is taken up.
        for (int i = 0; i < 50 && game == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) continue;
            out.println("activity started: " + next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    classOf(next), next).setup();
            if (c.get() instanceof GameActivity) {
                game = (GameActivity) c.get();
                // No GL thread runs here, so the surface callbacks are made directly, sized to the
                // game's view.
                game.onSurfaceCreated(gl, null);
                View v = view();
                game.onSurfaceChanged(gl, v.getWidth(), v.getHeight());
                report();
            } else {
                // Any other activity stops the walk with game still null; click() later returns
                // its result to the splash and walks on.
                pending = c.get();
                from = pending;
                reportActivity(pending);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The activity class is loaded from the intent's component name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    View view() {
        return (View) field(game, "glView");
    }

    public Screen screen() {
        return (Screen) field(game, "currentScreen");
    }

    /** The field name of o (a class's static one when o is a Class), declared there or further up. */
    public static Object field(Object o, String name) {
        try {
            // A Class means a static field, read with no instance.
            return declared(o, name).get(o instanceof Class ? null : o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Object o, String name, Object value) {
        try {
            declared(o, name).set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field declared(Object o, String name) {
        // Walks from the class up through its superclasses; the first declaration of the name
        // wins, so a subclass field hides one further up.
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new IllegalArgumentException("no field " + name);
    }

    /** Settings as a new install has them: they are statics that outlive a test. */
    public static void newInstall() {
        // Each static is set back to a new install's value; stageUnlocked gets a new array rather
        // than being changed in place.
        GameSettings.characterVersion = 0;
        GameSettings.firstTime = true;
        GameSettings.lastDailyDate = 0;
        GameSettings.dailyBonus = 0;
        GameSettings.totalCoins = 0;
        GameSettings.tournamentAvailable = false;
        GameSettings.stageUnlocked = new int[] {1, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    /** A one-on-one fight against the CPU on Dragon Den, loaded as character select starts one. */
    public Screen fight(CharacterGroup player, CharacterGroup opponent) {
        // Cleared so the fight is one-on-one whatever an earlier test chose.
        CharacterSelectScreen.teamMode = false;
        FightSettings fight = new FightSettings();
        fight.setPlayerCharacter(player);
        fight.setOpponentCharacter(opponent);
        fight.setPortraitType(FightSettings.PortraitType.DRAGONDEN);
        game.setScreen(new LevelScreen2(game, 3, fight));
        // Lets the loading screen run, so screen() returns whatever replaced it.
        frames(2.3f);
        return screen();
    }

    /** One frame as GLSurfaceView's thread draws it, then the main looper's due work. */
    public void frame() {
        // Draws on the test thread, then runs the work the main looper has due.
        game.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
        report();
    }

    public void frames(float seconds) {
        // seconds*60 is truncated with at least one frame: 0.5 gives 30, 0.001 gives 1.
        for (int i = 0; i < Math.max(1, (int) (seconds * 60)); i++) frame();
    }

    /** Sends one touch at game coordinates (480x320, y up), then draws a frame. */
    public void touch(int action, float x, float y) {
        View v = view();
        // Scales to the view and flips y; in a 960x640 view, game (120, 80) becomes pixel (240,
        // 480).
        float px = x / 480f * v.getWidth(), py = (1 - y / 320f) * v.getHeight();
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, px, py, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool after dispatch.
        e.recycle();
        frame();
    }

    public void tap(float x, float y) {
        // A tap is a down and an up at the same spot, each followed by its own frame.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void back() {
        // Goes through the dispatcher, as a system back press does.
        game.getOnBackPressedDispatcher().onBackPressed();
        frame();
    }

    /** Presses a button of the dialog showing: positive, negative or neutral. */
    public void button(String which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Any word other than positive or negative presses the neutral button.
        int b = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                : which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
        d.getButton(b).performClick();
        // Idling runs the work the click posted before the frame is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        frame();
    }

    /**
     * Clicks the view showing TEXT in the activity the game started, then hands that activity's
     * result back to the one that started it.
     */
    public void click(String text) {
        // Finds the first view, depth first, whose text equals the given text exactly.
        View target = find(pending.getWindow().getDecorView(), text);
        if (target == null) throw new IllegalStateException("no view shows " + text);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity caller = game;
        // A result is handed back only when the activity finished; an intent naming its class is
        // given as the request.
        if (pending.isFinishing()) {
            Intent started = new Intent(pending, pending.getClass());
            int code = shadowOf(pending).getResultCode();
            Intent data = shadowOf(pending).getResultIntent();
            pending = null;
            if (caller != null) {
                shadowOf(caller).receiveResult(started, code, data);
                frame();
            } else {
                // With no game yet, the result goes to the splash, which is then followed to the
                // next activity.
                resultToSplash(started, code, data);
            }
        }
    }

    private Activity splash;

    private void resultToSplash(Intent started, int code, Intent data) {
        shadowOf(splash).receiveResult(started, code, data);
        follow(splash);
    }

    private static View find(View v, String text) {
        // contentEquals compares the characters only, so styled text matches its plain words.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void reportActivity(Activity a) {
        out.println("showing " + a.getClass().getSimpleName());
    }

    /** Prints what changed since the last look. */
    void report() {
        if (game != null) {
            Screen s = screen();
            if (s != lastScreen) {
                lastScreen = s;
                out.println("screen: " + (s == null ? "none" : s.getClass().getSimpleName()));
            }
            Intent next;
            // Every activity the game started is built in turn; the last one becomes pending.
            while ((next = shadowOf(game).getNextStartedActivity()) != null) {
                out.println("activity started: " + next.getComponent().getClassName());
                pending = Robolectric.buildActivity(classOf(next), next).setup().get();
                reportActivity(pending);
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the newest dialog is compared, so a dialog is printed once, when it first shows.
        if (d != lastDialog && d != null) {
            lastDialog = d;
            if (d instanceof AlertDialog) {
                AlertDialog a = (AlertDialog) d;
                View body = shadowOf(a).getView();
                // A dialog showing its own text view prints that view's text; otherwise its
                // message.
                out.println("dialog: " + shadowOf(a).getTitle() + " | " + (body instanceof TextView
                        ? ((TextView) body).getText() : shadowOf(a).getMessage()));
                for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
                        AlertDialog.BUTTON_NEUTRAL}) {
                    if (a.getButton(b) != null && a.getButton(b).getVisibility() == View.VISIBLE)
                        out.println("  button: " + a.getButton(b).getText());
                }
            } else {
                out.println("dialog: " + d.getClass().getSimpleName());
            }
        }
        // Only the count is compared, so two toasts in one frame print just the latest text.
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (GameSettings.totalCoins != coins) {
            coins = GameSettings.totalCoins;
            out.println("coins: " + coins);
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        // logs persists between calls, so each log line is printed once.
        for (; logs < items.size(); logs++) {
            ShadowLog.LogItem l = items.get(logs);
            if (!FRAMEWORK_TAGS.contains(l.tag)) out.println("log " + l.tag + ": " + l.msg);
        }
    }

    /** Runs one command line; see the README. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        // Blank lines and lines starting with # are ignored.
        if (w[0].isEmpty() || w[0].startsWith("#")) return;
        out.println("> " + line.trim());
        switch (w[0]) {
            case "tap": tap(f(w[1]), f(w[2])); break;
            case "down": touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2])); break;
            case "drag": touch(MotionEvent.ACTION_MOVE, f(w[1]), f(w[2])); break;
            case "up": touch(MotionEvent.ACTION_UP, f(w[1]), f(w[2])); break;
            case "back": back(); break;
            case "wait": frames(f(w[1])); break;
            case "button": button(w[1]); break;
            // Takes everything after "click ", so the text may contain spaces.
            case "click": click(line.trim().substring(6)); break;
            default: throw new IllegalArgumentException("unknown command: " + line);
        }
    }

    private static float f(String s) {
        // A word that is not a number throws NumberFormatException.
        return Float.parseFloat(s);
    }
}
