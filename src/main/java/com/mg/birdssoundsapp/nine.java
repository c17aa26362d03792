package com.mg.birdssoundsapp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ninth page of the ring: a right fling opens ten, and a left fling goes back to eight.
 */
public class nine extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;
    MediaPlayer humbird;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine);
        // loads the bird sound and sets up the gesture control
        humbird = MediaPlayer.create(this, R.raw.sound9);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound9(View v){
        humbird.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no view has handled, so flings starting on
        // the button do not change pages.
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (humbird != null){
            if(humbird.isPlaying()){
                // stop() is guarded by isPlaying. release() runs in every case.
                humbird.stop();
            }
            humbird.release();
            humbird = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (event2.getX() > event1.getX()) { // fling right: go to the next page and stop the sound
                Intent next = new Intent(nine.this, ten.class);
                // Finishing this page keeps it off the back stack, so Back does not return here.
                nine.this.finish();
                startActivity(next);
                humbird.stop();
            }
            else if (event2.getX() < event1.getX()){ // fling left: go to the previous page and stop the sound
                Intent previous = new Intent(nine.this, eight.class);
                nine.this.finish();
                startActivity(previous);
                humbird.stop();
            }
            return true;
        }
    }
}
