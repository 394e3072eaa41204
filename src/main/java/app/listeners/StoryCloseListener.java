package app.listeners;

import android.view.View;

import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryCloseListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryCloseListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts the close button's press animation, then leaves the screen through finishWithAd.
        activity.clearAnimations();
        activity.closeButton.startAnimation(activity.animation);
        activity.finishWithAd();
    }
}
