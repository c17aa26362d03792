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
 * Fifth page of the ring: a right fling opens sixth, and a left fling goes back to fourth.
 */
public class five extends AppCompatActivity {
    private GestureDetectorCompat gestureobject;
    MediaPlayer nightingale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five);

        // loads the bird sound and sets up the gesture control
        nightingale = MediaPlayer.create(this, R.raw.sound5);
        gestureobject= new GestureDetectorCompat(this, new LearnGesture());
    }

    // plays this page's bird sound when its button is pushed
    public void playSound5(View v){
        // Pressing again mid-play has no effect. Once the sound has ended, start() plays it again
        // from the beginning.
        nightingale.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureobject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    // stops and releases the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (nightingale != null){
            // stop() is called only while playing. release() frees the player either way.
            if(nightingale.isPlaying()){
                nightingale.stop();
            }
            nightingale.release();
            nightingale = null;
        }
        super.onDestroy();
    }
    // switches pages on a horizontal fling
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (event2.getX() > event1.getX()) { // fling right: go to the next page and stop the sound
                Intent next = new Intent(five.this, sixth.class);
                five.this.finish();
                // startActivity can still be called after finish(), since finishing takes effect
                // later.
                startActivity(next);
                nightingale.stop();
            }
            else if (event2.getX() < event1.getX()){ // fling left: go to the previous page and stop the sound
                Intent previous = new Intent(five.this, fourth.class);
                five.this.finish();
                startActivity(previous);
                nightingale.stop();
            }
            return true;
        }
    }
}
