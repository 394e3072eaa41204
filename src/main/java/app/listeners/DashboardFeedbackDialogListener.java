/*
 * Builds and shows the feedback dialog from the side menu's middle icon. It stores the new dialog
 * and its button and text fields on the activity, because the OK and email listeners read them
 * back from there.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.DashboardActivity;

public class DashboardFeedbackDialogListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardFeedbackDialogListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSideAnimations();
        activity.midIcon.startAnimation(activity.clickAnimation);
        activity.playEffect("click.mp3");
        // Each click replaces activity.dialog, and the lookups below must come after
        // setContentView or findViewById finds no views.
        activity.dialog = new Dialog(activity);
        activity.dialog.setContentView(R.layout.feedback_dialog);
        activity.okButton = activity.dialog.findViewById(R.id.feedback_btn_okay);
        activity.emailButton = activity.dialog.findViewById(R.id.feedback_btn_email);
        activity.subjectField = activity.dialog.findViewById(R.id.feedback_name_edit);
        activity.commentField = activity.dialog.findViewById(R.id.feedback_comment_edit);
        // These listeners read okButton, emailButton and both text fields from the activity, so
        // those fields must be assigned first.
        activity.okButton.setOnClickListener(new DashboardDismissListener(activity));
        activity.emailButton.setOnClickListener(new FeedbackEmailListener(activity));
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.show();
    }
}
