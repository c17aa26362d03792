/*
 * Gives one page of a ring of bird pages: its button plays this page's sound, and a fling goes
 * right to seven or left to five. Touches go from onTouchEvent into the gesture detector built in
 * onCreate. Its listener closes this page, opens the neighbour and then stops playback. onDestroy
 * stops and frees the player once the activity goes away.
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

public class sixth extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;
    MediaPlayer peacock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixth);

        // loads the bird sound and sets up the gesture control
        peacock = MediaPlayer.create(this, R.raw.sound6);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound6(View v){
        peacock.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (peacock != null){
            // Stops only if still playing, so a player already stopped by a fling is not stopped a
            // second time here.
            if(peacock.isPlaying()){
                peacock.stop();
            }
            peacock.release();
            peacock = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (event2.getX() > event1.getX()) {
                Intent next = new Intent(sixth.this, seven.class);
                // Calling finish before startActivity keeps each swipe from leaving this page
                // behind in the back stack.
                sixth.this.finish();
                startActivity(next);
                peacock.stop();
            }
            else if (event2.getX() < event1.getX()){
                Intent previous = new Intent(sixth.this, five.class);
                sixth.this.finish();
                startActivity(previous);
                peacock.stop();
            }
            // Returns true even when both x values are equal and no page was opened.
            return true;
        }
    }
}
