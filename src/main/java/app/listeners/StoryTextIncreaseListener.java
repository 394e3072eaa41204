/*
 * Enlarges the story text by 2 pixels on each press of the increase button.
 */
package app.listeners;

import android.util.TypedValue;
import android.view.View;

import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryTextIncreaseListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryTextIncreaseListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.textIncreaseButton.startAnimation(activity.animation);
        // getTextSize returns pixels, so the new size is also set in pixels; for example, 40 px
        // becomes 42 px.
        activity.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.descriptionView.getTextSize() + 2);
    }
}
