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
 * Eighth page of the ring: a right fling opens nine, and a left fling goes back to seven.
 */
public class eight extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;
    /**
     * Created once in onCreate and released only in onDestroy. The fling handlers only stop it.
     */
    MediaPlayer owl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eight);

        // loads the bird sound and sets up the gesture control
        owl = MediaPlayer.create(this, R.raw.sound8);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound8(View v){
        owl.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (owl != null){
            if(owl.isPlaying()){
                owl.stop();
            }
            owl.release();
            owl = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // event1 is the down event and event2 the one ending the fling. Equal X values match
            // neither branch.
            if (event2.getX() > event1.getX()) { // fling right: go to the next page and stop the sound
                Intent next = new Intent(eight.this, nine.class);
                eight.this.finish();
                startActivity(next);
                owl.stop();
            }
            else if (event2.getX() < event1.getX()){ // fling left: go to the previous page and stop the sound
                Intent previous = new Intent(eight.this, seven.class);
                eight.this.finish();
                startActivity(previous);
                owl.stop();
            }
            // Returned to the detector, whose result onTouchEvent does not use.
            return true;
        }
    }
}
