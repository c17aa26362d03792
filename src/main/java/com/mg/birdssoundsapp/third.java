/*
 * Plays one bird sound from its button and moves between pages on horizontal flings: right to
 * fourth, left back to second. The gesture detector from onCreate receives every touch through
 * onTouchEvent. Its listener finishes this activity, starts the neighbour and stops the sound.
 * onDestroy stops playback if needed and releases the player.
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

public class third extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;

    MediaPlayer lark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        // loads the bird sound and sets up the gesture control
        lark = MediaPlayer.create(this, R.raw.sound3);
        // LearnGesture is an inner class, so onFling can use lark and third.this directly.
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound3(View v){
        lark.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (lark != null){
            if(lark.isPlaying()){
                lark.stop();
            }
            // Release frees the player's resources, and setting the field to null afterwards lets
            // the null check skip a repeated cleanup.
            lark.release();
            lark = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Velocity is ignored; only the direction from the first x to the last x decides which
            // page opens.
            if (event2.getX() > event1.getX()) {
                Intent next = new Intent(third.this, fourth.class);
                third.this.finish();
                startActivity(next);
                lark.stop();
            }
            else if (event2.getX() < event1.getX()){
                Intent previous = new Intent(third.this, second.class);
                third.this.finish();
                startActivity(previous);
                lark.stop();
            }
            return true;
        }
    }
}
