/*
 * Sends the feedback dialog's subject and comment as an email through the system chooser. Both
 * fields must be non-empty before anything is sent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorratia.garudpuran.activity.DashboardActivity;

public class FeedbackEmailListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public FeedbackEmailListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playEffect("click.mp3");
        activity.emailButton.startAnimation(activity.clickAnimation);
        final String edtComment = activity.commentField.getText().toString();
        // The subject is checked before the comment, so only the first empty field gets an error
        // and nothing is sent.
        if (TextUtils.isEmpty(activity.subjectField.getText().toString())) {
            activity.subjectField.setError("Subject cannot be Empty");
            return;
        }
        if (TextUtils.isEmpty(edtComment)) {
            activity.commentField.setError("Comment cannot be Empty");
            return;
        }
        // A fixed signature string is appended after three line breaks.
        final String textcomment = edtComment + "\n\n\n"
                + "\u0917\u0930\u0941\u0921\u093c \u092a\u0941\u0930\u093e\u0923";
        final String[] recipients = {"feedback@app.example"};
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setData(Uri.parse("mailto:"));
        // setType clears the data set just before, so the intent goes out as plain text, with
        // recipients, subject and body carried as extras.
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.subjectField.getText().toString());
        sendIntent.putExtra(Intent.EXTRA_TEXT, textcomment);
        try {
            activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
            // The activity finishes only when the chooser starts; if no app can handle the intent,
            // it stays open and shows a toast.
            activity.finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
