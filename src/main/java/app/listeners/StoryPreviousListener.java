/*
 * Moves the story reader to the previous entry in activity.items and shows its title and
 * description. The description is rendered as HTML for one fixed section and as plain text for
 * others.
 */
package app.listeners;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryPreviousListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryPreviousListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.index++;
        activity.clearAnimations();
        activity.playEffect("click.mp3");
        activity.rightIcon.startAnimation(activity.animation);
        activity.position = activity.position - 1;
        // Below zero the position is reset to 0 and the text is left unchanged, so a press on the
        // first entry does nothing visible.
        if (activity.position >= 0) {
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
            activity.position = 0;
        }
    }
}
