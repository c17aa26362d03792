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
 * First page of a ring of ten: a right fling opens second, and a left fling wraps round to ten.
 */
public class MainActivity extends AppCompatActivity {
    MediaPlayer canarytrills;
    private GestureDetectorCompat gestureobject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // loads the bird sound and sets up the gesture control
        canarytrills = MediaPlayer.create(this, R.raw.sound1);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound1(View v){ canarytrills.start(); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch first. Its result is ignored, and super supplies the
        // return value.
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        // create returns null if the sound cannot be loaded. Nulling after release keeps a later
        // pass from touching a released player.
        if (canarytrills != null){
            if(canarytrills.isPlaying()){
                canarytrills.stop();
            }
            canarytrills.release();
            canarytrills = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (event2.getX() > event1.getX()) { // fling right: go to the next page and stop the sound
                Intent next = new Intent(MainActivity.this, second.class);
                // Finishing this page before starting the next keeps pages from piling up on the
                // back stack.
                MainActivity.this.finish();
                startActivity(next);
                canarytrills.stop();
            }
            else if (event2.getX() < event1.getX()){ // fling left: go to the previous page and stop the sound
                Intent previous = new Intent(MainActivity.this, ten.class);
                MainActivity.this.finish();
                startActivity(previous);
                canarytrills.stop();
            }
        return true;
        }
    }
}
