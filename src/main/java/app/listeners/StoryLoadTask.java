/*
 * Loads the story list in the background and then shows the entry at the activity's position.
 * doInBackground refills activity.items according to pageName, and onPostExecute, on the UI
 * thread, closes the progress dialog and checks that position is in range. It then renders the
 * description, as HTML for one section and as plain text otherwise, and wires the two arrow icons
 * to the next and previous listeners.
 */
package app.listeners;

import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import com.dorratia.garudpuran.activity.StoryActivity;

public class StoryLoadTask extends AsyncTask<Void, Void, Void> {
    public final StoryActivity activity;

    public StoryLoadTask(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // An exception while loading leaves items empty or only partly filled; onPostExecute then
        // finds no entry at position and closes the reader.
        activity.items.clear();
        try {
            // Only these two page names load anything; any other page name leaves items empty.
            if (activity.pageName.equals("poojasubcategory")) {
                activity.items.addAll(activity.helper.loadBySubcategory(activity.sectionName));
            } else if (activity.pageName.equals("adhyay")) {
                activity.items.addAll(activity.helper.loadChapters());
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // The progress dialog is dismissed before the bounds check, so it closes even when loading
        // failed.
        activity.progressDialog.dismiss();
        super.onPostExecute(result);
        // position must index a loaded item; for example, with three items and position 3 the
        // reader shows a toast and finishes.
        if (activity.position >= activity.items.size()) {
            Toast.makeText(activity, "Could not load, please try again.", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        if (activity.pageName.equals("poojasubcategory")) {
            // For this fixed section name the description is parsed as HTML, in compact mode on
            // API 24 and later and with the older single-argument call before that; other sections
            // show raw text.
            if (activity.sectionName.equals("\u0906\u0930\u0924\u0940")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.descriptionView.setText(Html.fromHtml(activity.items.get(activity.position).description,
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    activity.descriptionView.setText(Html.fromHtml(activity.items.get(activity.position).description));
                }
            } else {
                activity.descriptionView.setText(activity.items.get(activity.position).description);
            }
        } else {
            activity.descriptionView.setText(activity.items.get(activity.position).description);
        }
        // The arrow listeners are attached only after a successful load, so the arrows do nothing
        // before then.
        activity.leftIcon.setOnClickListener(new StoryNextListener(activity));
        activity.rightIcon.setOnClickListener(new StoryPreviousListener(activity));
    }
}
