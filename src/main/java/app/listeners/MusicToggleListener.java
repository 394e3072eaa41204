/*
 * Toggles background music from the pager screen: it restarts the slide animation on the music
 * icon, plays a click, then flips the static MusicPlayer.musicMuted flag, swapping the icon
 * drawable and stopping or restarting the music.
 */
package app.listeners;

import android.view.View;

import app.common.MusicPlayer;
import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.PagerActivity;

public class MusicToggleListener implements View.OnClickListener
{
	public final PagerActivity activity;

	public MusicToggleListener(final PagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.leftArrow.clearAnimation();
		this.activity.musicIcon.clearAnimation();
		this.activity.musicIcon.startAnimation(this.activity.slideAnimation);
		this.activity.playEffect("click.mp3");
		// Muting shows the on drawable; unmuting shows the off drawable.
		if (!MusicPlayer.musicMuted)
		{
			MusicPlayer.musicMuted = true;
			this.activity.musicIcon.setBackgroundResource(R.drawable.on);
			this.activity.stopBackgroundMusic();
		}
		else
		{
			this.activity.playBackgroundMusic("backmusic.mp3");
			MusicPlayer.musicMuted = false;
			this.activity.musicIcon.setBackgroundResource(R.drawable.off);
		}
	}
}
