package com.ejemplo.perico.seguradetoro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the splash layout, then opens Mapa and finishes, so Back does not return here.
 */
public class SplashActivity extends Activity {
    /**
     * In milliseconds, so four seconds.
     */
    private final static long SPLASH_SCREEN_DELAY = 4000;

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --- HIDE ---
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // --- SEE THE SCREEN ---
        setContentView(R.layout.splash);

        // --- TIME OF SEE SPLASH ---
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent mainIntent = new Intent().setClass(
                        SplashActivity.this, Mapa.class);
                startActivity(mainIntent);
                finish();
            }
        };

        // The task runs on the Timer's own thread, which onDestroy ends, so a splash that the user
        // has left opens nothing.
        timer = new Timer();
        timer.schedule(task, SPLASH_SCREEN_DELAY);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
