/*
 * Shared base for screens that play audio from the assets folder. Each instance builds an
 * AppHelper when it is created. Unless MusicPlayer.musicMuted is set, a looping background track
 * starts on every resume and is stopped and released on every pause, so each visible period gets a
 * new MediaPlayer. Short effects get a fresh MediaPlayer per call, which releases itself when
 * playback completes.
 */
package com.dorratia.garudpuran.activity;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AppHelper;

import app.common.MusicPlayer;

public class BaseActivity extends AppCompatActivity {

    //common variables...
    public AppHelper helper;
    /**
     * playBackgroundMusic replaces backgroundPlayer on every call; effectPlayer refers only to the
     * most recent effect's player.
     */
    public MediaPlayer backgroundPlayer, effectPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new AppHelper(this, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is read again at each pause and resume, so a change takes effect at the next
        // lifecycle step.
        if(!MusicPlayer.musicMuted){
            stopBackgroundMusic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!MusicPlayer.musicMuted){
            playBackgroundMusic("backmusic.mp3");
        }
    }

    //Helper code...
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public Point getScreenSize() {
        Point size = new Point();
        // getSize fills x with the display width and y with its height, in pixels.
        getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public void playEffect(String string) {
        try {
            // A new player per call lets overlapping effects sound together; each one is released
            // by the completion listener set below.
            effectPlayer = new MediaPlayer();
            AssetFileDescriptor fd = getAssets().openFd(string);
            effectPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
                    fd.getLength());
            // Closed right after setDataSource has been given the descriptor's file descriptor,
            // start offset and length.
            fd.close();
            // prepare() is synchronous, so start() below runs on a ready player; a failure opening
            // the asset or preparing it goes to the catch, which only prints the stack trace.
            effectPlayer.prepare();
            effectPlayer.setVolume(1f, 1f);
            effectPlayer.start();
            effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stopBackgroundMusic(){
        try {
            // If backgroundPlayer is null or already released, this call throws and the empty
            // catch swallows it, so repeated calls end silently.
            if(backgroundPlayer.isPlaying()) {
                backgroundPlayer.stop();
            }
            backgroundPlayer.release();
        }catch (Exception e){

        }
    }
    public void playBackgroundMusic(String string) {
        try {
            backgroundPlayer = new MediaPlayer();
            AssetFileDescriptor fd = getAssets().openFd(string);
            backgroundPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
                    fd.getLength());
            fd.close();
            backgroundPlayer.prepare();
            // Background volume is 0.3 on both channels, below the 1.0 used for effects.
            backgroundPlayer.setVolume(0.3f, 0.3f);
            backgroundPlayer.start();
            // With looping on, normal playback never reaches completion, so the completion
            // listener below does not fire during ordinary play.
            backgroundPlayer.setLooping(true);
            backgroundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    backgroundPlayer.release();
                    backgroundPlayer = new MediaPlayer();
                }
            });
            backgroundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

                @Override
                public void onPrepared(MediaPlayer mp) {
                    backgroundPlayer.start();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
