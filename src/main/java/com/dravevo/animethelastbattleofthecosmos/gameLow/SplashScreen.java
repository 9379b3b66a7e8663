/*
 * Runs a full-screen splash and then opens the game activity, AnimeWar. When a network connection
 * is active it waits signInDelayMs and starts the Google sign-in intent with request code 9001.
 * onActivityResult then reads the outcome: if result.b() is true, onSignedIn gets result.a() as
 * the account and sets up gamesClient; otherwise the game starts anyway. Without a connection, or
 * after sign-in, a Handler posts a task that starts AnimeWar after splashDelayMs and finishes this
 * activity. onRequestPermissionsResult for code 1 repeats the same network check and branching
 * whether or not the permission was granted.
 */
package com.dravevo.animethelastbattleofthecosmos.gameLow;

import G0.a_2;

import Z0.d_2;
import Z0.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SplashScreen extends Activity  {
    Context context;
    /**
     * Delay in milliseconds between the sign-in outcome (or a missing network) and the launch of
     * AnimeWar; every launch path uses it.
     */
    private static int splashDelayMs = 500;
    /**
     * Delay in milliseconds before the sign-in intent is started, so the splash layout is shown
     * for this long first.
     */
    private static int signInDelayMs = 500;
    /**
     * Set only in onSignedIn, so it stays null when offline or when the sign-in result takes the
     * other branch.
     */
    private e_2 gamesClient;
    /**
     * The posted Runnable reads this field when it runs, so it must be assigned before the
     * matching postDelayed call, as each branch does.
     */
    private GoogleSignInClient signInClient;
    /**
     * Returns false when there is no active network, where getActiveNetworkInfo returns null, as
     * well as when one exists but is not connected; the short-circuit avoids a
     * NullPointerException.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        return activeInfo != null && activeInfo.isConnected();
    }

    /**
     * Reached only from onActivityResult for request code 9001; it builds gamesClient from the
     * account, configures it, then schedules the same delayed AnimeWar launch as the other paths.
     */
    private void onSignedIn(GoogleSignInAccount signedInAccount) {

        Log.d("SplashScreen", "onConnected(): connected to Google APIs");
        gamesClient = d_2.b(this, signedInAccount);

        gamesClient.p( Gravity.TOP | Gravity.CENTER_HORIZONTAL );  // this is so popups will show at top center.

        // Passes the activity's root content view, which exists because setContentView ran in
        // onCreate.
        gamesClient.i(findViewById(android.R.id.content));

        // Delay launching the game activity for however long the splash is active
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                // Start the next activity
                Intent mainActivity = new Intent().setClass(
                        SplashScreen.this, AnimeWar.class);
                // Calling finish() right after startActivity removes the splash from the back
                // stack, so pressing Back in the game does not return here.
                startActivity(mainActivity);

                // Finish the splash activity
                finish();
            }
        }, splashDelayMs);
    }
    /**
     * Receives the result of the sign-in intent started from onCreate or
     * onRequestPermissionsResult.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // 9001 must match the request code passed to startActivityForResult; results with any
        // other code go only to super and schedule nothing.
        if (requestCode == 9001) {
             I0.b_2 result =  a_2.d.a(intent);
            // When result.b() is false the game still starts after splashDelayMs, just without
            // gamesClient, so this outcome never blocks entry into AnimeWar.
            if (result.b()) {
                onSignedIn(result.a());
            } else {
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // Start the next activity
                        Intent mainActivity = new Intent().setClass(
                                SplashScreen.this, AnimeWar.class);
                        startActivity(mainActivity);

                        // Finish the splash activity
                        finish();
                    }
                }, splashDelayMs);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, otherwise it
        // throws, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash);
        context = this;

        // Checked once here; if the network drops during the delay, the sign-in intent is still
        // started.
        if (isNetworkAvailable()) {
            signInClient = GoogleSignIn.getClient(this,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.t).build());
            // A Handler built without arguments binds to the current thread's looper, the main
            // thread in onCreate, so the Runnable runs on the UI thread.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    // Launch the Google sign-in flow
                    startActivityForResult(signInClient.getSignInIntent(), 9001);
                }
            }, signInDelayMs);

        } else {

            // Delay launching the game activity for however long the splash is active
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    // Start the next activity
                    Intent mainActivity = new Intent().setClass(
                            SplashScreen.this, AnimeWar.class);
                    startActivity(mainActivity);

                    // Finish the splash activity
                    finish();
                }
            }, splashDelayMs);

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only code 1 is handled; both the granted and the denied branch below run the same network
     * check and start the same flows as onCreate, so the answer changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    if (isNetworkAvailable()) {
                        // Same setup as in onCreate: a fresh client, then the sign-in intent after
                        // signInDelayMs with code 9001 so onActivityResult picks it up.
                        signInClient = GoogleSignIn.getClient(this,
                                new GoogleSignInOptions.Builder(GoogleSignInOptions.t).build());
                                    // Delay the sign-in flow for however long the splash is active
                                    new Handler().postDelayed(new Runnable(){
                                        @Override
                                        public void run() {
                                            // Launch the Google sign-in flow
                                            startActivityForResult(signInClient.getSignInIntent(), 9001);
                                        }
                                    }, signInDelayMs);

                    } else {
                        // Delay launching the game activity for however long the splash is active
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                // Start the next activity
                                Intent mainActivity = new Intent().setClass(
                                        SplashScreen.this, AnimeWar.class);
                                startActivity(mainActivity);

                                // Finish the splash activity
                                finish();
                            }
                        }, splashDelayMs);
                    }
                } else {
                    // Denied or cancelled requests land here and still attempt sign-in when
                    // online.
                    if (isNetworkAvailable()) {
                        signInClient = GoogleSignIn.getClient(this,
                                new GoogleSignInOptions.Builder(GoogleSignInOptions.t).build());
                        // Delay the sign-in flow for however long the splash is active
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                // Launch the Google sign-in flow
                                startActivityForResult(signInClient.getSignInIntent(), 9001);
                            }
                        }, signInDelayMs);
                    } else {
                        // Delay launching the game activity for however long the splash is active
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                // Start the next activity
                                Intent mainActivity = new Intent().setClass(
                                        SplashScreen.this, AnimeWar.class);
                                startActivity(mainActivity);

                                // Finish the splash activity
                                finish();
                            }
                        }, splashDelayMs);
                    }
                }
                return;
            }
        }
    }

}
