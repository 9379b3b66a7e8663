package app.core;

import game.CharacterDatabase;
import game.GameSettings;
import game.MissionList;

import game.render.CharacterFactory;

import Z0.p_2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dravevo.animethelastbattleofthecosmos.framework.impl.SelectSnapshotActivity;

import ads.AdHelper;

import graphics.Camera;
import graphics.Canvas2;
import graphics.Updater;
import graphics.FrameLimiter;

import framework.AssetOpener;
import framework.Engine;
import framework.GameBridge;
import framework.Input;
import framework.MultiAtlas;
import framework.Screen;
import framework.TextureAtlas;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The {@link android.app.Activity} of the game. It hosts the
 * {@link GLSurfaceView} and passes the lifecycle events on to the current
 * {@link Screen}. It also connects the game to the Google Play services
 * (sign in and saved games). */
public abstract class GameActivity extends AppCompatActivity
		implements Engine, GLSurfaceView.Renderer {

	/** An enum that represents all possible state of this {@link GameActivity}. */
	enum GameState { Initialized, Running, Paused, Finished, Idle }

	/** The view to render into. */
	GLSurfaceView glView;
	/** Gives the current {@link Screen} access to the view and its GL instance. */
	RenderSurface surface;
	GameBridge gameBridge;
	/** The {@link Input} provided by this {@link GameActivity}. */
	Input gameRenderer;
	AssetOpener platformHelper;
	/** The currently active {@link Screen}. */
	Screen currentScreen;
	/** Actual {@link GameState} of this {@link GameActivity}. */
	GameState state = GameState.Initialized;
	/** <code>lock</code> is needed as Android might call methods on
	 * different threads at any time. */
	Object stateLock = new Object();

	/** A variable holding the moment the most recent frame began. */
	long lastFrameTime = System.nanoTime();
	public int coinCount = 0;
	public Canvas2 frameTimer;
	/** The {@link Camera} of the game. */
	public Camera camera;
	/** The {@link PowerManager.WakeLock} of the game. */
	PowerManager.WakeLock wakeLock;
	/** The {@link Context} of the game. */
	public Context appContext;
	/** Database holding the data of all characters. */
	public CharacterDatabase saveManager;
	/** the current local date and time. */
	public Calendar calendar;
	public CharacterFactory adManager;

	public TextureAtlas input;
	public MultiAtlas sound;
	private GoogleSignInClient signInClient;
	private String currentSaveName = "snapshotTemp";
	public MissionList dataStore;
	public boolean signInPending = true;
	ProgressDialog loadingDialog = null;
	private Z0.a_2 snapshotsClient;
	private Z0.j_2 leaderboardsClient;
	private Z0.e_2 gamesClient;
	private p_2 snapshotStore;
	Updater updater = new Updater();
	GoogleSignInAccount account = null;

	public AdHelper adHelper;

	private u1.c_2 consentForm;
	private u1.b_2 consentInfo;


	/** Displays an error message */
	private void showError(Exception ex, String message) {
		// The status code is 0 for any exception that is not an M0.b_2.
		int statusCode = (ex instanceof M0.b_2) ? ((M0.b_2) ex).b() : 0;
		String error = getString(2131558568, message, statusCode, ex);

		new AlertDialog.Builder(this)
				.setMessage(error)
				.setNeutralButton(android.R.string.ok, null)
				.show();
	}

	/** Checks if device is connected to the internet. */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, and that counts as
		// offline.
		return activeNetworkInfo != null &&
				activeNetworkInfo.isConnected();
	}

	/** Checks if player if signed in. */
	private boolean isSignedIn() {
		return (GoogleSignIn.getLastSignedInAccount(this) != null);
	}

	/** Converts from JSON to game save data. */
	private void loadSaveData(byte[] input){
		// Load JSON string
		try {
			// A JSONException is caught and logged. A NumberFormatException from parseInt is not
			// caught here.
			JSONObject file = new JSONObject(new String(input));


			// Settings are applied before the characters. A failure partway through leaves the
			// settings and the characters already read in place.
			GameSettings.importFromJson(file);
			// Get array of characters from JSON.
			JSONArray array = file.getJSONArray("All Characters Data");

			// Go through all entries of array to get all characters.
			for (int i = 0; i < array.length(); i++) {
				// "unlocked" and "amount" are written as strings by buildSaveData, so they are
				// parsed back into ints here.
				saveManager.updateCharacter(
						array.getJSONObject(i).getString("id"),
						array.getJSONObject(i).getString("name"),
						Integer.parseInt(array.getJSONObject(i).getString("unlocked")),
						Integer.parseInt(array.getJSONObject(i).getString("amount")),
						array.getJSONObject(i).getString("trans unlocked"));
			}
			Log.i("TanC", file.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/** Tasks to do on sign in */
	private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
		// This is a reference comparison. The clients are rebuilt only when a different account
		// object arrives, but signInPending is cleared either way.
		if (account != googleSignInAccount) {
			account = googleSignInAccount;
			snapshotsClient = Z0.d_2.a(this, googleSignInAccount);
			leaderboardsClient = Z0.d_2.c(this, googleSignInAccount);


			gamesClient = Z0.d_2.b(this, googleSignInAccount);
			snapshotStore = Z0.d_2.d(this, googleSignInAccount);
			gamesClient.p(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			gamesClient.i(glView);
			gamesClient.o();
		}
		signInPending = false;
}

	/** Tasks to do on sign out */
	private void onSignedOut() {
		// The account field and gamesClient are left as they are. Because of that, a later sign-in
		// with the same account object does not rebuild the clients.
		snapshotsClient = null;
		leaderboardsClient = null;
		snapshotStore = null;
		signInPending = true;

	}

	private void readSnapshot(g1.a_2 snapshot) throws IOException {
		byte[] data;

			data = snapshot.u0().D();

		loadSaveData(data);
	}

	/** Resolve conflict */
	private t1.i_2 resolveConflict(final int requestCode,
								 final String conflictId,
								 final int retryCount,
								 g1.e_2 snapshotMetadata) {

		Log.i("TanC", "Resolving conflict retry count = " + retryCount + " conflictid = " + conflictId);

		// The chosen version is reopened first, and that result is handed to the conflict
		// resolution.
		return openSnapshot(snapshotMetadata).k(
				new t1.b_2() {
					@Override
					public t1.i_2 a(t1.i_2 task) {
						p_2.a_2 result = (p_2.a_2) task.m();

						g1.a_2 snap = (g1.a_2) result.b();
						return SnapshotHelper.getInstance().resolveConflict(snapshotStore, conflictId, snap)
								.d(new t1.e_2() {
									@Override
									public void a(t1.i_2 task) {
										if (!task.p()) {
											Exception e = task.l();
											showError(e, "There was a problem opening a file for resolving the conflict!");
											return;
										}

										g1.a_2 snapshot = resolveOpenResult(requestCode, (p_2.a_2) task.m(), retryCount);
										Log.d("TanC", "resolved snapshot conflict - snapshot is " + snapshot);
										if (snapshot != null) {
											// This intent carries no conflictId extra. Feeding it
											// back through onActivityResult with the same request
											// code therefore takes the plain load or save path.
											Intent i = new Intent("");
											i.putExtra("snapshotmeta", (Parcelable) snapshot.H().j0());
											onActivityResult(requestCode, RESULT_OK, i);
										}
									}
								});
					}
				});
	}

	/** collects all data in the form of the JSON-standard and returns it as byte-array. */
	private byte[] buildSaveData(){
		// The cursor columns 0 to 4 must stay in the order id, name, unlocked, amount, trans
		// unlocked. These keys must match the ones loadSaveData reads.
		Cursor data = saveManager.queryAll();
		try{
		data.moveToFirst();
		JSONObject jsonForSave = new JSONObject();

		JSONArray chars = new JSONArray();
		GameSettings.exportToJson(jsonForSave);
		JSONObject temp;
		int i = 0;
		// moveToFirst on an empty cursor leaves it after the last row, so an empty table gives an
		// empty array.
		while (!data.isAfterLast()) {
			temp = new JSONObject();
			temp.put("id", data.getString(0));
			temp.put("name", data.getString(1));
			temp.put("unlocked", data.getString(2));
			temp.put("amount", data.getString(3));
			temp.put("trans unlocked", data.getString(4));
			data.moveToNext();
			chars.put(i, temp);
			i++;
		}
		jsonForSave.put("All Characters Data", chars);

		// This uses the platform default charset, the same one new String(input) uses when
		// loading. Both sides must stay in step.
		return jsonForSave.toString().getBytes();
		} catch (JSONException e) {
		e.printStackTrace();
		throw new RuntimeException("Error converting save data to JSON.", e);
	} finally {
		data.close();
	}
}

	 /** Start snapshot selection */
	private void startSnapshotSelection(int requestCode,
										ArrayList<g1.a_2> snapshots,
										String conflictId,
										int retryCount) {

		// Convert the list of snapshots to a list of corresponding SnapshotMetadata.
		ArrayList<g1.e_2> list = new ArrayList<g1.e_2>(snapshots.size());
		for (g1.a_2 snapshot :snapshots) {
			list.add((g1.e_2) snapshot.H().j0());
		}

		Intent intent = new Intent(this, SelectSnapshotActivity.class);
		intent.putParcelableArrayListExtra("snapshotmetaList", list);

		intent.putExtra("conflictId", conflictId);

		intent.putExtra("retrycount", retryCount);

		Log.d("TanC", "Starting activity to select snapshot");


		startActivityForResult(intent, requestCode);
	}

	/** Starts the activity Intent provided by snapshotsClient */
	private void launchSnapshotsIntent() {
		if (snapshotsClient != null) {
			snapshotsClient.e()
					.h(new t1.g_2() {
						@Override
						public void a(Object data) {
							launchIntent((Intent) data);
						}

						public void launchIntent(Intent intent) {
							startActivityForResult(intent, 9003);
						}
					})
					.f(new t1.f_2() {
						@Override
						public void e(Exception e) {
							showError(e, getResources().getString(2131558463));
						}
					});
		}
	}

	/** Starts the activity Intent provided by leaderboardsClient */
	private void launchLeaderboardsIntent() {
		if (leaderboardsClient != null) {
			leaderboardsClient.j()
					.h(new t1.g_2() {
						@Override
						public void a(Object data) {
							launchIntent((Intent) data);
						}

						public void launchIntent(Intent intent) {
							startActivityForResult(intent, 9004);
						}
					})
					.f(new t1.f_2() {
						@Override
						public void e(Exception e) {
							showError(e, getResources().getString(2131558463));
						}
					});
		}
	}

	/** Launch view saves intents */
	private void launchSavesIntent() {
		if (snapshotStore != null) {
			Z0.d_2.d(this, 	GoogleSignIn.getLastSignedInAccount(this))
					.f("See My Saves", true, true, 5)
					.h(new t1.g_2() {
						@Override
						public void a(Object data) {
							launchIntent((Intent) data);
						}

						public void launchIntent(Intent intent) {
							// launch save UI with the activity Intent
							startActivityForResult(intent, 9005);
						}
					})
					.f(new t1.f_2() {
						@Override
						public void e(Exception e) {
							showError(e, getString(2131558562));
						}
					});
		} else {
			Toast.makeText(appContext, "Please sign in first", Toast.LENGTH_SHORT).show();
		}
	}

	/** Tries to sign in user without start signing intent
	 * only starts to sign in if network is present
	 * if sign in failed, signs out
	 * */
	private void signInSilently2() {
		Log.d("TanC", "signInSilently()");
		// When offline nothing happens, and signInPending keeps its current value.
		if (isNetworkAvailable()) {
			signInClient.silentSignIn().b(this,
					new t1.e_2() {
						@Override
						public void a(t1.i_2 task) {
							if (task.p()) {
								Log.d("TanC", "signInSilently(): success");
								onSignedIn((GoogleSignInAccount) task.m());
							} else {
								Log.d("TanC", "signInSilently(): failure", task.l());
								onSignedOut();
							}
						}
					});
		}
	}

	/** Sign in process start */
	private void startSignInIntent() {
		if (isNetworkAvailable()) {
			startActivityForResult(signInClient.getSignInIntent(), 9001);
			} else {
			// The toast is posted to the UI thread so that this method can be called from a thread
			// without a Looper.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(appContext, "Please connect to the internet" , Toast.LENGTH_SHORT).show();
				}
			});
		}

	}


	/** Open snapshot
	 * opens the snapshot described by the metadata if it has a unique name,
	 * otherwise the one named currentSaveName
	 * */
	private t1.i_2 openSnapshot(final g1.e_2 metadata) {
		final boolean hasMetadata = (metadata != null && metadata.t0() != null);

		if (hasMetadata) {
			Log.i("TanC","Opening snapshot using metadata: " + metadata);
		} else {
			Log.i("TanC","Opening snapshot using mCurrentSaveName: " + currentSaveName);
		}
		// The metadata name is used only when both the metadata and its name are non-null.
		// Otherwise currentSaveName is used.
		final String snapshotName = hasMetadata ? metadata.t0() : currentSaveName;

		// Opening waits until any earlier close of the same name has finished, so the same file is
		// not opened while it is still being closed.
		return SnapshotHelper.getInstance().waitForClose(snapshotName).f(new t1.f_2() {
			@Override
			public void e(Exception e) {
				showError(e, "There was a problem waiting for the file to close!");
			}
		}).k(new t1.b_2() {
			@Override
			public t1.i_2 a(t1.i_2 task) {
				t1.i_2 open = hasMetadata
						? SnapshotHelper.getInstance().openByMetadata(snapshotStore, metadata)
						: SnapshotHelper.getInstance().openByName(snapshotStore, snapshotName, true);

				return open.f(new t1.f_2() {
					@Override
					public void e(Exception e) {
						showError(e, hasMetadata ? getString(2131558500) : getString(2131558499));
					}
				});
			}
		});
	}

	/** Loads snapshot if metadata is present */
	void loadSnapshot(final g1.e_2 snapshotMetadata) {
		// One dialog is reused while it exists. It is set back to null when dismissed here or in
		// onStop.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage(getString(2131558526));
		}

		loadingDialog.show();

		openSnapshot(snapshotMetadata).h(new t1.g_2() {
			@Override
			public void a(Object data) {
				onComplete((p_2.a_2) data);
				}


			public void onComplete(p_2.a_2 opn) {
				g1.a_2 snapshot = resolveOpenResult(RC_SELECT_SNAPSHOT_TO_LOAD, opn, 0);
				// A null result means a selection activity was started. The loaded data then
				// arrives later through onActivityResult.
				if (snapshot == null) {
					Log.w("TanC","Conflict was not resolved automatically, waiting for user to resolve.");
				} else {
					try {
						readSnapshot(snapshot);
						Log.i("TanC","Snapshot loaded.");
					} catch (IOException e) {
						Log.e("TanC","Error while reading snapshot contents: " + e.getMessage());

					}
				}

				// This close call also runs when snapshot is null, that is, when a conflict is
				// still waiting for the user.
				SnapshotHelper.getInstance().discardAndClose(snapshotStore, snapshot).f(
						new t1.f_2() {
							@Override
							public void e(Exception e) {
								showError(e, "There was a problem discarding the snapshot!");
							}
						});


					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
						loadingDialog = null;
					}

			}
		});
	}

	/** Write snapshots to save folder */
	private t1.i_2 writeSnapshot(g1.a_2 snapshot) throws IOException {
		snapshot.u0().M(buildSaveData());

		// The change carries a description built from the coin total. For example, 5000 coins
		// gives "Coins: 5000".
		g1.g_2 change = new g1.g_2.a_2().c("Coins: " + GameSettings.totalCoins).a();
			return SnapshotHelper.getInstance()
					.commitAndClose(snapshotStore, snapshot, change);
	}



	/** Returns an instance of {@link GameBridge}. */
	public GameBridge getGameBridge() {
		return this.gameBridge;
	}

	/** Returns an instance of {@link AssetOpener}. */
	public AssetOpener getPlatformHelper() {
		return this.platformHelper;
	}

	public RenderSurface getSurface() {
		return this.surface;
	}

	/** Handles back press events */
	public void handleBackPress() {
		this.currentScreen.onBackPressed();
	}

	public void requestConsent(){
		u1.f_2.b(
				this,
				new u1.f_2.b_2() {
					@Override
					public void b(u1.b_2 consentForm) {
						consentInfo = consentForm;
						if (GameActivity.this.consentForm.a() == 2) {
							consentForm.a(
									GameActivity.this,
									new u1.b_2.a_2() {
										@Override
										public void a(u1.e_2 formError) {
											// Handle dismissal by reloading form.
											GameActivity.this.consentForm.a();
											requestConsent();
										}
									});
						}
					}
				},
				new u1.f_2.a_2() {
					@Override
					public void a(u1.e_2 formError) {
					}
				});
	}

	/** Opens menu for viewing and changing snapshots. */
	public void showSnapshots() {
		launchSnapshotsIntent();
		}

	public void showLeaderboards() {
		launchLeaderboardsIntent();
	}

	/** Opens menu for viewing saves from google. */
	public void showSaves() {
		// The saves UI is launched from the UI thread. Its result comes back under request code
		// 9005.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				launchSavesIntent();
			}
		});

	}

	/** Starts sign in procedure from service*/
	public void requestSignIn() {
		startSignInIntent();
	}

	/** Starts sign out procedure from service*/
	public void requestSignOut() {
		signOut2();
	}



	/**
	 * Conflict resolution for when Snapshots are opened. On a conflict the
	 * user is asked to pick one of the two snapshots.
	 *
	 * @param requestCode the code associated with the calling intent request.
	 * @param result     The open snapshot result to resolve on open.
	 * @param retryCount  the number of retries so far.
	 */
	g1.a_2 resolveOpenResult(int requestCode,
							 p_2.a_2 result,
							 int retryCount) {
		// The count is incremented before it is passed on. A first open with retryCount 0
		// therefore reaches the selection activity as 1.
		retryCount++;
		// Without a conflict, the opened snapshot is returned directly.
		if (!result.c()) {
			return (g1.a_2) result.b();
		}

		Log.i("TanC", "Open resulted in a conflict!");
		p_2.b_2 conflict = result.a();
		g1.a_2 local = conflict.c();
		g1.a_2 server = conflict.b();

		// The list order is local, then server. The selection activity receives the snapshots'
		// metadata in this same order.
		ArrayList<g1.a_2> snapshots = new ArrayList<g1.a_2>(2);
		snapshots.add(local);
		snapshots.add(server);
		startSnapshotSelection(requestCode, snapshots, conflict.a(), retryCount);

		// Null means the user has to pick a version. Callers must stop here, and the work
		// continues in onActivityResult.
		return null;
	}

	/** Save snapshot */
	void saveSnapshot(final g1.e_2 snapshotMetadata) {
		openSnapshot(snapshotMetadata).d(new t1.e_2() {
			@Override
			public void a(t1.i_2 task) {
				p_2.a_2 result = (p_2.a_2) task.m();

				g1.a_2 snapshot = resolveOpenResult(RC_SELECT_SNAPSHOT_TO_SAVE, result, 0);

				if (snapshot == null) {
					return;
				}

				Log.d("TanC","Writing data to snapshot: " + snapshot.H().t0());

				try {
					writeSnapshot(snapshot).d(new t1.e_2() {
						@Override
						public void a(t1.i_2 task) {
							if (!task.p()) {
								Exception e = task.l();
								showError(e, getString(2131558575));
								return;
							}
							Log.i("TanC","Snapshot saved!");
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

	}

	// Request codes for the UIs that we show with startActivityForResult:
	final static int RC_SELECT_SNAPSHOT_TO_SAVE = 9007;
	final static int RC_SELECT_SNAPSHOT_TO_LOAD = 9008;

	/** Returns {@link Input} of the game. */
	@Override
	public Input getRenderer() {
		return this.gameRenderer;
	}

	/** Signs out player in return */
	public void signOut2() {
		Log.d("TanC", "signOut()");

		if (!isSignedIn()) {
			Log.w("TanC", "signOut() called, but was not signed in!");
			return;
		}

		signInClient.signOut().b(this, new t1.e_2() {
			@Override
			public void a(t1.i_2 task) {
				boolean successful = task.p();
				Log.d("TanC", "signOut(): " + (successful ? "success" : "failed"));

				if (successful) {
					onSignedOut();
				}

			}
		});

		}

	public void setSnapshotTitle(String newTitle){
		if (snapshotsClient != null) {snapshotsClient.n(newTitle);}
	}

	public void submitScore(String leaderboardId, int score) {
		if (snapshotsClient != null) {
			snapshotsClient.l(leaderboardId, score);
		}
	}

	public void submitAchievement(String achievementId, int numSteps) {
		if (leaderboardsClient != null) {
			leaderboardsClient.d(achievementId, numSteps);
		}
	}

	/** Handles the results of the sign in and the snapshot activities. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 9001) {
			I0.b_2 result = G0.a_2.d.a(
					intent);
			if (result.b()) {
				// The signed in account is stored in the result.
				onSignedIn(result.a());
			} else {
				String message = result.i0().B0();
				if (message == null || message.isEmpty()) {
					message = "There was an issue with sign in.  Please try again later.";
				}

				new AlertDialog.Builder(this)
						.setMessage(message)
						.setNeutralButton(android.R.string.ok, null)
						.show();

			}
		} else if (requestCode == 9005) {
			if (intent != null) {
				if (intent.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {
					// Load a snapshot.
					g1.e_2 snapshotMetadata =
							intent.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
					// The selected save's name becomes currentSaveName, so later opens that have
					// no metadata use it.
					currentSaveName = snapshotMetadata.t0();

					// Load the game data from the Snapshot.
					loadSnapshot(snapshotMetadata);
					} else if (intent.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW")) {
					// Create a new snapshot named with a unique string
					String unique = "snapshotTemp-" + Long.toString(System.currentTimeMillis());
					// The timestamp makes the name unique. For example, 12345 ms gives
					// "snapshotTemp-12345". Passing null metadata makes openSnapshot open by this
					// name.
					currentSaveName = unique;

					saveSnapshot(null);
					}
			}
		} else if (requestCode == 9006) {
				Log.d("TanC", "Selected a snapshot!");

				if (resultCode == RESULT_OK) {
					if (intent != null && intent.hasExtra("snapshotmeta")) {
						g1.e_2 metadata = intent.getParcelableExtra("snapshotmeta");
						currentSaveName = metadata.t0();
						Log.d("TanC", "ok - loading " + currentSaveName);
						// Load the game data from the Snapshot
						loadSnapshot(metadata);
					} else {
						Log.w("TanC","Expected snapshot metadata but found none.");
					}
				}

		} else if (requestCode == RC_SELECT_SNAPSHOT_TO_LOAD) {
				Log.d("TanC", "Loading a snapshot resultCode = " + resultCode);
				if (resultCode == RESULT_OK) {
					if (intent != null && intent.hasExtra("snapshotmeta")) {
						// A missing retrycount extra defaults to 50.
						String conflictId = intent
								.getStringExtra("conflictId");
						int retryCount = intent
								.getIntExtra("retrycount", 50);
						g1.e_2 snapshotMetadata =
								intent.getParcelableExtra(
										"snapshotmeta");
						// A null conflictId means the metadata came from a plain selection rather
						// than a conflict.
						if (conflictId == null) {
							// Resolve normally
							loadSnapshot(snapshotMetadata);
						} else {
							Log.d("TanC", "resolving " + snapshotMetadata);
							resolveConflict(requestCode, conflictId, retryCount, snapshotMetadata);
						}
					}
				}

		} else if (requestCode == RC_SELECT_SNAPSHOT_TO_SAVE) {
				if (resultCode == RESULT_OK) {
					if (intent != null && intent.hasExtra("snapshotmeta")) {
						String conflictId = intent
								.getStringExtra("conflictId");
						int retryCount = intent
								.getIntExtra("retrycount", 50);
						g1.e_2 snapshotMetadata =
								intent.getParcelableExtra(
										"snapshotmeta");
						if (conflictId == null) {
							// Resolve normally
							saveSnapshot(snapshotMetadata);
						} else {
							Log.d("TanC", "resolving " + snapshotMetadata);
							resolveConflict(requestCode, conflictId, retryCount, snapshotMetadata);
						}
					}
					}
			}
		}

	/** Is called when the activity is created. It sets up the view and
	 * initializes the objects of the game.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		glView = new GLSurfaceView(this);
		// This means 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
		// stencil buffer. It must be set before setRenderer, which GLSurfaceView requires.
		glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		glView.setRenderer(this);
		setContentView(glView);

		surface = new RenderSurface(glView);
		platformHelper = new AndroidAssetOpener(this);
		gameBridge = new AndroidGameBridge(this);

		gameRenderer = new AndroidInput(this, glView, 1, 1);
		PowerManager powerManager = (PowerManager) getSystemService(
				Context.POWER_SERVICE);
		// A partial wake lock keeps the CPU running. It is acquired in onResume and released in
		// onPause.
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				"GLGame:WakeLockTag");
		appContext = this;
		saveManager = new CharacterDatabase(this);

		calendar = Calendar.getInstance();
		frameTimer = new Canvas2(surface, 1000);

		// The camera works in a fixed 480 by 320 coordinate space, whatever the size of the view.
		camera = new Camera(surface, 480, 320);

		GameSettings.load(this); // Load game settings


		adManager = new CharacterFactory();

		signInClient = GoogleSignIn.getClient(this,
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
						.requestScopes(W0.b_2.f).build());



		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new o0.c_2() {
			@Override
			public void a(o0.b_2 initializationStatus) {
			}
		});


		adHelper = new AdHelper(this);

		// on 1st run add starting values
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

		// The starting coins are granted only while the flag is missing or true.
		if (sharedPref.getBoolean("firstRun", true)){
			Log.w("activity", "first time");
			GameSettings.addCoins(5000);
			GameSettings.saveCoinsAndScore(3);

			// don't run this code next time
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean("firstRun", false);
			// commit writes synchronously, so the flag is stored before onCreate goes on.
			editor.commit();
		}
		else {
			Log.w("activity", "second time");
		}

		u1.d_2 params = new u1.d_2
				.a_2()
				.b(false)
				.a();

		consentForm = u1.f_2.a(this);
		consentForm.c(
				this,
				params,
				new u1.c_2.b_2() {
					@Override
					public void a() {
						// The consent information state was updated.
						// You are now ready to check if a form is available.
						if (consentForm.b()) {
							// load form
							requestConsent();
						}
					}
				},
				new u1.c_2.a_2() {
					@Override
					public void a(u1.e_2 formError) {
					}
				});

		// Back presses go to the current screen. That screen exists only once onSurfaceCreated has
		// run.
		OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
			@Override
			public void handleOnBackPressed() {
				// Handle the back button event
				Log.d("TanC", "OnBackPressed()");
				handleBackPress();
			}
		};
		getOnBackPressedDispatcher().addCallback(this, callback);

	}

	/** Is called internally to render the current frame. It determines the
	 * {@link GameState} and updates the state accordingly or delegates the
	 * current frame to the current {@link Screen}. The time in between calls
	 * is measured and the timespan is passed as argument to the {@link Screen}*/
	@Override
	public void onDrawFrame(GL10 gl) {
		GameState state = null;

		// Only the copy of the state is taken under the lock, so onPause can take the lock while a
		// frame is being drawn. onPause waits for the state to become Idle, which happens further
		// down in this method.
		synchronized (stateLock) {
			state = this.state;
		}

		if (state == GameState.Running) {
			// Nanoseconds are converted to seconds. For example, 16,666,667 ns between frames
			// gives a deltaTime of about 0.0167.
			float deltaTime = (System.nanoTime() - lastFrameTime) / 1000000000.0f;
			lastFrameTime = System.nanoTime();

			// The screen updates, then the updater runs, then the screen presents. Each step sees
			// the effects of the steps before it in the same frame.
			currentScreen.update(deltaTime);
			updater.update();
			currentScreen.present(deltaTime);
			FrameLimiter.limitFrameRate(60);
		}

		// Paused and Finished are handled on the GL thread so that the screen's pause and dispose
		// run where its GL resources live. Setting Idle and calling notifyAll releases onPause,
		// which is blocked in wait().
		if (state == GameState.Paused) {
			currentScreen.pause();
			synchronized (stateLock) {
				this.state = GameState.Idle;
				stateLock.notifyAll();
			}
		}

		// Finished also disposes the screen. Paused only pauses it, because onSurfaceCreated will
		// resume the same screen later.
		if (state == GameState.Finished) {
			currentScreen.pause();
			currentScreen.dispose();
			synchronized (stateLock) {
				this.state = GameState.Idle;
				stateLock.notifyAll();
			}
		}


	}

	/** Is called whenever the activity goes into the paused state which also
	 * occurs when the activity gets closed. It sets the {@link GameState} to
	 * {@link GameState#Paused} or {@link GameState#Finished} respectively and
	 * waits until the <code>onDrawFrame</code> method sets the
	 * <code>gameState</code> to {@link GameState#Idle} to continue with the
	 * other steps and finish the activity.
	 */
	@Override
	public void onPause() {
		// The UI thread blocks here until onDrawFrame answers with Idle. The GL view must still be
		// running for this to return, so glView.onPause is called only afterwards.
		synchronized (stateLock) {
			if (isFinishing()) {
				state = GameState.Finished;
			}
			else {
				state = GameState.Paused;
			}

			// An interrupt goes back to waiting. The loop ends after the first wake-up from
			// notifyAll.
			while (true) {
				try {
					stateLock.wait();
					break;
				} catch (InterruptedException ie) {
				}
			}
		}
		// This release pairs with the acquire in onResume. Every onPause is expected to follow an
		// onResume.
		wakeLock.release();
		glView.onPause();
		super.onPause();
	}

	/** Called after <code>onCreate()</code> when the activity restarts after a
	 * suspend state, or after <code>onPause()</code> when the activity returns
	 * to an active state again. Resumes the view, acquires the wake lock and
	 * tries to sign in silently.
	 */
	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		wakeLock.acquire();

		signInSilently2();

	}

	@Override
	protected void onStop() {
		// The dialog is dismissed when the activity stops, so it does not outlive its window. It
		// is rebuilt on the next load.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onStop();
	}

	/** A overridden method implementing <code>GLSurfaceView.Renderer</code> and
	 * currently does nothing.*/
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

	}

	/** A overridden method implementing <code>GLSurfaceView.Renderer</code> and
	 * is called whenever a display canvas got created. It sets the GL
	 * instance in the <code>RenderSurface</code> and resets the lastTimeStamp.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		surface.setGl(gl);

		synchronized (stateLock) {
			// Only the first surface creates the start screen. Surfaces created later, for example
			// after a pause, resume the existing currentScreen.
			if (state == GameState.Initialized) {
				currentScreen = getStartScreen();
			}
			state = GameState.Running;
			currentScreen.resume();
			// The timestamp is reset so that the first deltaTime after a resume does not include
			// the time spent paused.
			lastFrameTime = System.nanoTime();
		}
	}

	/** Allows to switch the currently active {@link Screen} to the with
	 * <code>newScreen</code> provided {@link Screen}.
	 *
	 * @param newScreen
	 * 		The new {@link Screen} to be presented to the user
	 */
	@Override
	public void setScreen(Screen newScreen) {
		// A null screen is refused here, before the current screen is touched.
		if(newScreen == null) {
			throw new IllegalArgumentException("Screen must not be null");
		}

		// The old screen is paused and disposed before the new one resumes. The new screen gets
		// update(0) so it runs once with no time passed before it becomes current.
		currentScreen.pause();
		currentScreen.dispose();
		newScreen.resume();
		newScreen.update(0);
		currentScreen = newScreen;
	}

}
