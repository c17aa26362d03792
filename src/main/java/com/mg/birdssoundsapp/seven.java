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
 * Seventh page of the ring: a right fling opens eight, and a left fling goes back to sixth.
 */
public class seven extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;
    MediaPlayer vulture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven);
        // loads the bird sound and sets up the gesture control
        vulture = MediaPlayer.create(this, R.raw.sound7);
        gestureobject = new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound7(View v){
        vulture.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no view handled arrive here, so a fling begun on the sound button is not
        // seen.
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (vulture != null){
            if(vulture.isPlaying()){
                vulture.stop();
            }
            vulture.release();
            vulture = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Once the detector reports a fling, any X difference changes page. velocityX and
            // velocityY are not checked here.
            if (event2.getX() > event1.getX()) { // fling right: go to the next page and stop the sound
                Intent next = new Intent(seven.this, eight.class);
                seven.this.finish();
                startActivity(next);
                vulture.stop();
            }
            else if (event2.getX() < event1.getX()){ // fling left: go to the previous page and stop the sound
                Intent previous = new Intent(seven.this, sixth.class);
                seven.this.finish();
                startActivity(previous);
                vulture.stop();
            }
            // Returned to the detector. onTouchEvent ignores the detector's result.
            return true;
        }
    }
}
