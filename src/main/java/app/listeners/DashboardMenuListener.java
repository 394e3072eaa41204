/*
 * Opens the dashboard's side menu as a dialog pinned to the top of the screen. The menu's four
 * icons are stored on the activity and each is wired to its own listener: privacy, rate, feedback
 * and share. Those listeners animate the icon fields on the activity, which always point at the
 * most recently built menu.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.DashboardActivity;

public class DashboardMenuListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardMenuListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAllAnimations();
        activity.navIcon.startAnimation(activity.clickAnimation);
        activity.playEffect("click.mp3");
        // Each press replaces activity.sideDialog, and the icon fields are reassigned from the new
        // dialog.
        activity.sideDialog = new Dialog(activity);
        // Touching outside the menu closes it.
        activity.sideDialog.setCanceledOnTouchOutside(true);
        activity.sideDialog.setContentView(R.layout.side_dialog);
        activity.topIcon = activity.sideDialog.findViewById(R.id.privacy_icon);
        activity.rateIcon = activity.sideDialog.findViewById(R.id.rate_icon);
        activity.midIcon = activity.sideDialog.findViewById(R.id.comment_icon);
        activity.bottomIcon = activity.sideDialog.findViewById(R.id.share_icon);
        // Each icon is made a square one ninth of the screen width, for example 120 by 120 pixels
        // on a screen 1080 pixels wide.
        activity.resizeImage(activity.topIcon, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.resizeImage(activity.rateIcon, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.resizeImage(activity.midIcon, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.resizeImage(activity.bottomIcon, activity.getScreenSize().x / 9, activity.getScreenSize().x / 9);
        activity.topIcon.setOnClickListener(new DashboardPrivacyListener(activity));
        activity.rateIcon.setOnClickListener(new DashboardRateListener(activity));
        activity.midIcon.setOnClickListener(new DashboardFeedbackDialogListener(activity));
        activity.bottomIcon.setOnClickListener(new DashboardShareListener(activity));
        activity.sideDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.sideDialog.show();
        // Layout and gravity are set after show, which stretches the window to full width and pins
        // it to the top edge.
        Window window = activity.sideDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
    }
}
