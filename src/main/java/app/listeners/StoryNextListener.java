/*
 * Moves the story reader to the next entry in activity.items and shows its title and description.
 * The description is rendered as HTML for one fixed section and as plain text for others.
 */
package app.listeners;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryNextListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryNextListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.index++;
        activity.clearAnimations();
        activity.playEffect("click.mp3");
        activity.leftIcon.startAnimation(activity.animation);
        activity.position++;
        // position is advanced first and moved back if it runs past the end, so it stays on the
        // last item; for example, with 5 items at position 4 a press tries 5 and returns to 4
        // without changing the text.
        if (activity.position < activity.items.size()) {
            activity.titleView.setText(activity.items.get(activity.position).title);
            // This section's description is parsed as HTML, in compact mode on API 24 and later.
            if (activity.sectionName.equals("\u0906\u0930\u0924\u0940")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.descriptionView.setText(
                            Html.fromHtml(activity.items.get(activity.position)
                                            .description,
                                    Html.FROM_HTML_MODE_COMPACT));
                } else {
                    activity.descriptionView.setText(Html.fromHtml(activity.items.get(activity.position).description));
                }
            } else {
                activity.descriptionView.setText(activity.items.get(activity.position).description);
            }
        } else {
            activity.position--;
        }
    }
}
