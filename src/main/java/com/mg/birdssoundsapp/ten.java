/*
 * Ends the ring of bird pages: its button plays this page's sound, a right fling wraps around to
 * MainActivity and a left fling goes back to nine. onCreate creates the player and the gesture
 * detector, and onTouchEvent hands each touch to the detector. The listener finishes this page,
 * opens the chosen one and stops the sound. onDestroy later stops and releases the player.
 */
package com.mg.birdssoundsapp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ten extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;
    /**
     * Used by playSound10, onFling and onDestroy, and null after release.
     */
    MediaPlayer hornbill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten);
        // loads the bird sound and sets up the gesture control
        hornbill = MediaPlayer.create(this, R.raw.sound10);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound10(View v){
        hornbill.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (hornbill != null){
            if(hornbill.isPlaying()){
                hornbill.stop();
            }
            hornbill.release();
            hornbill = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Right means the fling ended to the right of where it began, for example a down at 80
            // and an up at 400. This branch wraps back to the first page.
            if (event2.getX() > event1.getX()) {
                Intent next = new Intent(ten.this, MainActivity.class);
                ten.this.finish();
                startActivity(next);
                hornbill.stop();
            }
            else if (event2.getX() < event1.getX()){
                Intent previous = new Intent(ten.this, nine.class);
                ten.this.finish();
                startActivity(previous);
                hornbill.stop();
            }
            // A fling with equal start and end x opens nothing but is still reported as handled.
            return true;
        }
    }
}
