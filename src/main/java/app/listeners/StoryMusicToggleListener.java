/*
 * Toggles background music on the story screen. The shared MusicPlayer.musicMuted flag decides the
 * current state, and the music button switches between the mute and music drawables to match.
 */
package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.StoryActivity;

import app.common.MusicPlayer;

public class StoryMusicToggleListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryMusicToggleListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.musicButton.startAnimation(activity.animation);
        activity.playEffect("click.mp3");
        // When music is playing it is muted and stopped; when it is muted, the track restarts and
        // the flag is cleared.
        if (!MusicPlayer.musicMuted) {
            MusicPlayer.musicMuted = true;
            activity.musicButton.setBackgroundResource(R.drawable.ic_mute_black);
            activity.stopBackgroundMusic();
        } else {
            activity.playBackgroundMusic("backmusic.mp3");
            MusicPlayer.musicMuted = false;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music_black);
        }
    }
}
