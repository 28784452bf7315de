/*
 * Shows one of three background images, chosen at random, then opens HomeActivity after three
 * seconds and closes itself. The delayed launch is posted on a handler the activity owns, and
 * onDestroy empties that handler's queue so the launch cannot fire for a destroyed screen.
 * Orientation changes are only logged.
 */
package com.evmefen.wwinxclub;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class ActivitySplash extends AppCompatActivity {
    RelativeLayout splash;
    /**
     * Created while the activity is built on the main thread, so its posted runnables run there
     * too.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.splash = findViewById(R.id.rela);
        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2, which are the indexes of the three drawables. For example,
        // 2 picks the third.
        this.splash.setBackgroundResource(new int[]{R.drawable.spalch1, R.drawable.splash2, R.drawable.spalsh3}[random.nextInt(3)]);
        // Runs after 3000 ms unless the screen is destroyed first, as when the user backs out.
        // finish() keeps back navigation from returning to the splash.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ActivitySplash.this, HomeActivity.class);
                ActivitySplash.this.startActivity(intent);
                ActivitySplash.this.finish();
            }
        }, 3000L);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("Orientation", "LANDSCAPE MODE");
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("Orientation", "PORTRAIT MODE");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every pending callback and message on this handler, not just one.
        this.handler.removeCallbacksAndMessages(null);
    }
}
