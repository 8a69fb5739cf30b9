/*
 * Shows a full-screen splash with a fading-in image and two texts, then after two seconds starts
 * Main_Activity and finishes itself. setFullScreen runs right after setContentView, so the bars
 * are hidden before the animations start.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {

    private ImageView ivSplash;
    private TextView tvApp;
    private TextView tvWeblink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        setFullScreen(); // hides status bar and navigation buttons

        ivSplash = (ImageView) findViewById(R.id.imageViewSplash);
        tvApp = (TextView) findViewById(R.id.textViewApp);
        tvWeblink = (TextView) findViewById(R.id.textViewWeblink);

        // One Animation instance is started on all three views, so they fade in together.
        Animation myFadeIn = AnimationUtils.loadAnimation(this, R.anim.mytransitionfadein);
        ivSplash.startAnimation(myFadeIn);
        tvApp.startAnimation(myFadeIn);
        tvWeblink.startAnimation(myFadeIn);

        //MOVE ON TO MAIN ACTIVITY AFTER 2000 MILLISECONDS (2 seconds)
        Handler handler = new Handler();
        // The Handler is created on the main thread, so run executes there after 2000 ms; the
        // finish call inside it removes the splash, so Back does not return to it.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // MOVE TO MAIN ACTIVITY AFTER SPLASH SCREEN
                Intent startActivity = new Intent(SplashScreen.this, Main_Activity.class);
                startActivity(startActivity);

                // INCLUDE OVERRIDE TRANSITION ANIMATION OF A CHOICE
                overridePendingTransition(R.anim.mytransitionfadein, R.anim.mytransitionfadeout); //To fade transition, use @android:anim/fade_in etc.
                finish();
            }
        }, 2000);

    }

    private void setFullScreen(){
        View decorView = getWindow().getDecorView();
        // Hide both the navigation bar and the status bar.
        // SYSTEM_UI_FLAG_FULLSCREEN is only available on Android 4.1 and higher, but as
        // a general rule, you should design your app to hide the status bar whenever you
        // hide the navigation bar.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
