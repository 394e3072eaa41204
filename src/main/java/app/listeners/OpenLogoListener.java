/*
 * Click handler on the notification screen that plays the fade animation on the home icon, starts
 * LogoActivity, sets a fade transition and finishes the notification activity so back navigation
 * does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.LogoActivity;
import com.dorratia.garudpuran.activity.NotifyActivity;

public class OpenLogoListener implements View.OnClickListener
{
	public final NotifyActivity activity;

	public OpenLogoListener(final NotifyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.homeIcon.startAnimation(this.activity.fadeAnimation);
		Intent myIntent = new Intent(this.activity, LogoActivity.class);
		this.activity.startActivity(myIntent);
		this.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		this.activity.finish();
	}
}
