/*
 * Closes the activity's current dialog with no sound or animation, acting on whatever dialog
 * activity.dialog holds at click time.
 */
package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DialogDismissListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
