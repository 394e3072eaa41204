/*
 * Shares an invitation to install the app from the side menu's share icon. It sends a plain-text
 * message through the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class DashboardShareListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardShareListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSideAnimations();
        activity.bottomIcon.startAnimation(activity.clickAnimation);
        activity.playEffect("click.mp3");
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The message embeds this app's package name in a store web link.
        String shareBody = "Invite you to install this app : https://play.google."
                + "com/store/apps/details?id=" + activity.getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser makes the user pick the target app every time.
        activity.startActivity(Intent.createChooser(sharingIntent, "Share App"));
    }
}
