/*
 * Click handler that plays the dashboard's click sound, dismisses its dialog, then starts an
 * ACTION_VIEW intent on the market details URI for the app's package through the stored context.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class RateAppListener implements View.OnClickListener
{
	public final DashboardActivity dashboard;
	public final Context context;

	public RateAppListener(final DashboardActivity dashboard,
			final Context context)
	{
		this.dashboard = dashboard;
		this.context = context;
	}

	@Override
	public void onClick(final View view)
	{
		this.dashboard.playEffect("click.mp3");
		this.dashboard.dialog.dismiss();
		this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.dorratia.garudpuran")));
	}
}
