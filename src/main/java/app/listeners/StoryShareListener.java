/*
 * Shares the text currently shown in the story's description view as plain text through the system
 * chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryShareListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryShareListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playEffect("click.mp3");
        activity.clearAnimations();
        activity.shareButton.startAnimation(activity.animation);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The shared text is taken from the view, so it is whatever entry and formatting are on
        // screen at the moment.
        i.putExtra(Intent.EXTRA_TEXT, activity.descriptionView.getText().toString());
        activity.startActivity(Intent.createChooser(i, "Share App"));
    }
}
