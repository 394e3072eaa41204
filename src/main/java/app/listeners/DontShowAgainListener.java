/*
 * Records that the user does not want a dialog shown again, by writing a boolean under the
 * dontshowagain key, and then closes the dialog.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class DontShowAgainListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final SharedPreferences.Editor editor;

    public DontShowAgainListener(DashboardActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        activity.playEffect("click.mp3");
        // With a null editor nothing is stored, but the dialog still closes.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is saved before the dialog closes.
            editor.commit();
        }
        activity.dialog.dismiss();
    }
}
