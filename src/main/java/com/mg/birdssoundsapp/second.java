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
 * Second page of the ring: a right fling opens third, and a left fling goes back to MainActivity.
 */
public class second extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;

    /**
     * This is null only if create() failed or after onDestroy has released it.
     */
    MediaPlayer woodpacker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        // loads the bird sound and sets up the gesture control
        woodpacker = MediaPlayer.create(this, R.raw.sound2);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound2(View v){
        woodpacker.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (woodpacker != null){
            if(woodpacker.isPlaying()){
                woodpacker.stop();
            }
            woodpacker.release();
            woodpacker = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (event2.getX() > event1.getX()) { // fling right: go to the next page and stop the sound
                Intent next = new Intent(second.this, third.class);
                // This page finishes before the next starts, so pages do not build up on the back
                // stack while flinging.
                second.this.finish();
                startActivity(next);
                // Only stopped here. It is released later in onDestroy.
                woodpacker.stop();

            }
            else if (event2.getX() < event1.getX()){ // fling left: go to the previous page and stop the sound
                Intent previous = new Intent(second.this, MainActivity.class);
                second.this.finish();
                startActivity(previous);
                woodpacker.stop();
            }
            return true;
        }
    }
}
