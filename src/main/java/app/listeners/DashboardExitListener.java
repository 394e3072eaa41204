/*
 * Exits the app from the dashboard. It plays the click sound, closes the current dialog and
 * finishes the activity.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class DashboardExitListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardExitListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playEffect("click.mp3");
        activity.dialog.dismiss();
        activity.finish();
        // finishAffinity also closes the activities beneath this one that share its affinity, so
        // the whole stack is removed.
        ActivityCompat.finishAffinity(activity);
    }
}
