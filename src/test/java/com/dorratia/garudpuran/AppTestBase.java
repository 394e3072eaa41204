/*
 * Base class whose @Before runs ahead of every subclass test, making asynchronous loading and
 * sound playback deterministic under Robolectric.
 */
package com.dorratia.garudpuran;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.common.MusicPlayer;

/**
 * The host for every test: AsyncTasks run their background part at once (their results still
 * arrive through the main looper), and the media player knows the app's asset sounds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void setUpHost() {
        // Background work runs inline on the caller's thread, while onPostExecute still waits for
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Any data source is taken as 1000 ms long and ready at once, so players can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The flag is static, so it is reset here to keep one test's mute from carrying into the
        // next.
        MusicPlayer.musicMuted = false;
    }

    /** Runs what the main looper holds, task results included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
