/*
 * Shrinks the story text by 2 pixels on each press of the decrease button.
 */
package app.listeners;

import android.util.TypedValue;
import android.view.View;

import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryTextDecreaseListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryTextDecreaseListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.textDecreaseButton.startAnimation(activity.animation);
        // getTextSize returns pixels, so the new size is also set in pixels; for example, 42 px
        // becomes 40 px.
        activity.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.descriptionView.getTextSize() - 2);
    }
}
