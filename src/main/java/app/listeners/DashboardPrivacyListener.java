/*
 * Opens the privacy screen from the side menu's top icon, after clearing side animations,
 * animating the icon and playing the click sound.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.garudpuran.activity.DashboardActivity;
import com.dorratia.garudpuran.activity.PrivacyActivity;

public class DashboardPrivacyListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardPrivacyListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSideAnimations();
        activity.topIcon.startAnimation(activity.clickAnimation);
        activity.playEffect("click.mp3");
        Intent privacy = new Intent(activity, PrivacyActivity.class);
        activity.startActivity(privacy);
    }
}
