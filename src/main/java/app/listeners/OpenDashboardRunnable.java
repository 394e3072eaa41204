/*
 * Leaves the logo screen for the dashboard: it starts DashboardActivity, finishes the logo
 * activity and sets a fade-in/fade-out transition, which must follow startActivity and finish to
 * take effect.
 */
package app.listeners;

import android.content.Intent;

import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.DashboardActivity;
import com.dorratia.garudpuran.activity.LogoActivity;

public class OpenDashboardRunnable implements Runnable
{
	public final LogoActivity activity;

	public OpenDashboardRunnable(final LogoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		final Intent intent = new Intent(
				this.activity.getBaseContext(),
				DashboardActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.fadein,
				R.anim.fadeout);
	}
}
