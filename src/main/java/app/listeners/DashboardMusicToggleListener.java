/*
 * Toggles background music from the dashboard. The shared MusicPlayer.musicMuted flag decides the
 * current state, and the icon switches between the mute and music drawables to match.
 */
package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.DashboardActivity;

import app.common.MusicPlayer;

public class DashboardMusicToggleListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardMusicToggleListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAllAnimations();
        activity.moreIcon.startAnimation(activity.clickAnimation);
        activity.playEffect("click.mp3");
        // When music is playing it is muted and stopped; when it is muted, the track restarts and
        // the flag is cleared.
        if (!MusicPlayer.musicMuted) {
            MusicPlayer.musicMuted = true;
            activity.moreIcon.setBackgroundResource(R.drawable.ic_mute_black);
            activity.stopBackgroundMusic();
        } else {
            activity.playBackgroundMusic("backmusic.mp3");
            MusicPlayer.musicMuted = false;
            activity.moreIcon.setBackgroundResource(R.drawable.ic_music_black);
        }
    }
}
