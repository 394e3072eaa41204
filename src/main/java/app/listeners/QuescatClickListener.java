/*
 * Click handler that plays the button animation on the activity's start button and then calls
 * openQuescat on the same activity.
 */
package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.activity.QuescatActivity;

public class QuescatClickListener implements View.OnClickListener
{
	public final QuescatActivity activity;

	public QuescatClickListener(final QuescatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.startButton.startAnimation(this.activity.buttonAnimation);
		this.activity.openQuescat();
	}
}
