/*
 * Click handler that plays the click sound effect and then dismisses the dashboard's current
 * dialog, reached through the stored activity reference.
 */
package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class DismissDialogListener implements View.OnClickListener
{
	public final DashboardActivity dashboard;

	public DismissDialogListener(final DashboardActivity dashboard)
	{
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(final View view)
	{
		this.dashboard.playEffect("click.mp3");
		this.dashboard.dialog.dismiss();
	}
}
