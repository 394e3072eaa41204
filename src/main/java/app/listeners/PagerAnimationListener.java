/*
 * Click handler for the pager's left arrow: it clears running animations on the arrow and music
 * icon, replays the slide animation on the arrow, then calls leavePager.
 */
package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.activity.PagerActivity;

public class PagerAnimationListener implements View.OnClickListener
{
	public final PagerActivity activity;

	public PagerAnimationListener(final PagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.leftArrow.clearAnimation();
		this.activity.musicIcon.clearAnimation();
		this.activity.leftArrow.startAnimation(this.activity.slideAnimation);
		this.activity.leavePager();
	}
}
