/*
 * Handles the OK button of the feedback dialog: it plays the click sound, animates okButton and
 * dismisses whatever dialog activity.dialog currently holds.
 */
package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class DashboardDismissListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardDismissListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playEffect("click.mp3");
        activity.okButton.startAnimation(activity.clickAnimation);
        activity.dialog.dismiss();
    }
}
