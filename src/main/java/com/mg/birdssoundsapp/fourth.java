/*
 * Shows one bird page whose button plays its sound and whose horizontal flings move to a
 * neighbouring page, right to five and left to third. onCreate builds the player and the gesture
 * detector, and onTouchEvent feeds each touch to that detector. On a fling, the listener finishes
 * this page, starts the other one and stops the sound. onDestroy stops and frees the player.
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

public class fourth extends AppCompatActivity {
    /**
     * Created in onCreate, stopped on a fling, then released and set to null in onDestroy.
     */
    MediaPlayer cardinal;
    private GestureDetectorCompat gestureobject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth);
        // loads the bird sound and sets up the gesture control
        cardinal = MediaPlayer.create(this, R.raw.sound4);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound4(View v){
        cardinal.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector must see the down, the moves and the up to recognise a fling; its own
        // return value is ignored here.
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (cardinal != null){
            if(cardinal.isPlaying()){
                cardinal.stop();
            }
            cardinal.release();
            cardinal = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Only the start and end x count: a down at 300 and an up at 120 give 120 < 300, so
            // the left branch runs.
            if (event2.getX() > event1.getX()) {
                Intent next = new Intent(fourth.this, five.class);
                fourth.this.finish();
                startActivity(next);
                cardinal.stop();
            }
            else if (event2.getX() < event1.getX()){
                Intent previous = new Intent(fourth.this, third.class);
                fourth.this.finish();
                startActivity(previous);
                cardinal.stop();
            }
            return true;
        }
    }
}
