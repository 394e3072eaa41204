/*
 * Home screen that sizes six menu icons from the screen width and wires each one to open a story
 * or category screen, passing a page name and a category name. It also counts launches in
 * SharedPreferences to decide when to show an app-rating prompt, and adds a banner ad. onCreate
 * stops early unless the package name passes fixed length and substring checks; in that case the
 * listeners, animation and ad are never set up. The back key opens an exit-confirmation dialog
 * whose buttons are handled by listener classes that receive this activity.
 */
package com.dorratia.garudpuran.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratia.garudpuran.R;

import app.listeners.DashboardExitListener;
import app.listeners.DashboardMenuListener;
import app.listeners.DashboardMusicToggleListener;
import app.listeners.DialogDismissListener;
import app.listeners.DismissDialogListener;
import app.listeners.DontShowAgainListener;
import app.listeners.RateAppListener;

public class DashboardActivity extends BaseActivity {
    public ImageView navIcon, moreIcon;
    public ImageView topIcon, rateIcon, midIcon, bottomIcon, storyIcon, adhyayIcon, aartiIcon, mantraIcon, bhajanIcon, chalisaIcon;
    /**
     * Loaded only after the package checks pass; it stays null otherwise, as do the icon fields.
     */
    public Animation clickAnimation;
    public Button emailButton, okButton;
    /**
     * dialog holds whichever dialog was shown last, either the exit prompt or the rating prompt.
     */
    public Dialog dialog, sideDialog;
    public EditText subjectField, commentField;
    public com.facebook.ads.AdView bannerAd;

    /**
     * Overwrites the width and height in the existing layout params, in pixels; requestLayout
     * makes the change take effect on the next layout pass.
     */
    public void resizeImage(ImageView imageView, int w, int h) {
        imageView.getLayoutParams().width = w;
        imageView.getLayoutParams().height = h;
        imageView.requestLayout();
    }

    public void clearSideAnimations() {
        topIcon.clearAnimation();
        rateIcon.clearAnimation();
        midIcon.clearAnimation();
        bottomIcon.clearAnimation();
    }

    /**
     * Attaches a click handler that opens activityClass with pagename and categoryname as intent
     * extras under those same keys. For example, the story icon sends "prastawna" to
     * StoryActivity.
     */
    public void bindOpenPage(final View target, final Class activityClass, final String pagename,
                             final String categoryname) {
        target.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playEffect("click.mp3");
                // Clears any leftover animation on all eight top-level icons, then replays the
                // click animation on the tapped one only.
                clearAllAnimations();
                target.startAnimation(clickAnimation);
                Intent intent = new Intent(DashboardActivity.this, activityClass);
                intent.putExtra("pagename", pagename);
                intent.putExtra("categoryname", categoryname);
                startActivity(intent);
                // Applies custom enter and exit animations to the transition just started, so it
                // must follow startActivity.
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }

        });
    }

    @Override
    public void onBackPressed() {
        // Each back press builds a new Dialog and replaces the previous reference held in dialog.
        dialog = new Dialog(DashboardActivity.this);
        dialog.setContentView(R.layout.dialog_finish);
        Button exit = (Button) dialog.findViewById(R.id.exitButton);
        Button dismiss = (Button) dialog.findViewById(R.id.dismissButton);
        exit.setOnClickListener(new DashboardExitListener(this));
        dismiss.setOnClickListener(new DialogDismissListener(this));
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_layout);
        String packageName = getApplicationContext().getPackageName();
        // Stop here unless the package name has the expected shape
        if(getApplicationContext().getPackageName().length() != 29) {
            return;
        }
        String pa = "";
        String pa1 = "";
        try {
            // Takes characters 5 to 7 and 19 to 21. The length check above guarantees both ranges
            // exist for a 29-character name, so the catch is not reached.
            pa = packageName.substring(5, 8);
            pa1 = packageName.substring(19, 22);
        } catch (Exception e) {
        }
        // Setup continues only if both substrings equal their fixed three-letter values.
        boolean pack_check = (pa.equals("ear"));
        boolean pack_check1 = (pa1.equals("gar"));
        if(!pack_check1)
        {
            return;
        }

        if(!pack_check) {
            return;
        }
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.click);
        storyIcon = (ImageView) findViewById(R.id.storyIcon);
        adhyayIcon = (ImageView) findViewById(R.id.adhyayIcon);
        aartiIcon = (ImageView) findViewById(R.id.aartiIcon);
        mantraIcon = (ImageView) findViewById(R.id.mantraIcon);
        bhajanIcon = (ImageView) findViewById(R.id.bhajanIcon);
        chalisaIcon = (ImageView) findViewById(R.id.chalisaIcon);
        navIcon = (ImageView) findViewById(R.id.navIcon);
        moreIcon = (ImageView) findViewById(R.id.moreIcon);

        // Story and chapter icons get half the screen width by a fifth of it. On a 1080 px wide
        // screen that is 540 × 216 px; the four icons below get two thirds by an eighth, 720 × 135
        // px.
        resizeView(storyIcon, (getScreenSize().x / 2), (getScreenSize().x / 5));
        resizeView(adhyayIcon, (getScreenSize().x / 2), (getScreenSize().x / 5));
        resizeView(aartiIcon, (2 * getScreenSize().x / 3),
                (getScreenSize().x / 8));
        resizeView(mantraIcon, (2 * getScreenSize().x / 3),
                (getScreenSize().x / 8));
        resizeView(bhajanIcon, (2 * getScreenSize().x / 3),
                (getScreenSize().x / 8));
        resizeView(chalisaIcon, (2 * getScreenSize().x / 3),
                (getScreenSize().x / 8));

        bindOpenPage(storyIcon, StoryActivity.class, "prastawna",
                "|| प्रस्तावना ||");
        bindOpenPage(adhyayIcon, QuescatActivity.class, "adhyay", "अध्याय");
        // Aarti, mantra, bhajan and chalisa all open QuescatActivity with page "poojasubcategory";
        // only the category name differs.
        bindOpenPage(aartiIcon, QuescatActivity.class, "poojasubcategory",
                "आरती");
        bindOpenPage(mantraIcon, QuescatActivity.class, "poojasubcategory",
                "मंत्र");
        bindOpenPage(bhajanIcon, QuescatActivity.class, "poojasubcategory",
                "भजन");
        bindOpenPage(chalisaIcon, QuescatActivity.class, "poojasubcategory",
                "चालीसा");
        navIcon.setOnClickListener(new DashboardMenuListener(this));
        moreIcon.setOnClickListener(new DashboardMusicToggleListener(this));

        // The "apprater" preferences hold the launch count, the first-launch time and the opt-out
        // flag; mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "apprater", 0);

        // Once the opt-out flag is true, counting stops and the prompt is never shown again.
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            // Counts every dashboard creation that gets past the package checks, including
            // recreations of the activity.
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means no first launch has been recorded yet, so this run records the
            // current time.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            // The prompt appears from the seventh launch on, and only once at least three days
            // (259,200,000 ms, which fits in an int) have passed since the first launch. After
            // that it shows on every later launch until the opt-out flag is set.
            if (launch_count >= 7) {
                if (System.currentTimeMillis() >= date_firstLaunch
                        + (3 * 24 * 60 * 60 * 1000)) {
                    dialog = new Dialog(DashboardActivity.this);
                    dialog.setContentView(R.layout.dialog_rate_layout);
                    Button rateButton = (Button) dialog
                            .findViewById(R.id.button1);
                    Button remindButton = (Button) dialog
                            .findViewById(R.id.button2);
                    Button dontShowAgainButton = (Button) dialog
                            .findViewById(R.id.button3);
                    TextView ratetext = (TextView) dialog
                            .findViewById(R.id.textView1);
                    rateButton.setText("Rate " + "\u0917\u0930\u0941\u0921\u093c \u092a\u0941\u0930\u093e\u0923");
                    ratetext.setText("If you enjoy using " + "\u0917\u0930\u0941\u0921\u093c \u092a\u0941\u0930\u093e\u0923"
                            + ", Please take a moment to rate it. Thanks for your support!");
                    rateButton.setOnClickListener(new RateAppListener(this, DashboardActivity.this));
                    remindButton.setOnClickListener(new DismissDialogListener(this));
                    // DontShowAgainListener receives the same editor that this method commits
                    // below.
                    dontShowAgainButton.setOnClickListener(new DontShowAgainListener(this, editor));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.show();
                }
            }
            // Commits the new count, and the first-launch time if it was just set, whether or not
            // the prompt was shown.
            editor.commit();
        }

        // Ad
        bannerAd = new com.facebook.ads.AdView(this,getResources().getString(R.string.banner_key),com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

    }

    @Override
    public void onDestroy() {
        // bannerAd is still null when onCreate returned early at the package checks, hence the
        // guard.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    public void resizeView(View imageView, int w, int h) {
        imageView.getLayoutParams().width = w;
        imageView.getLayoutParams().height = h;
        imageView.requestLayout();
    }

    /**
     * Clears the eight icons found in onCreate; it is called only from click handlers, which exist
     * only after those fields are set.
     */
    public void clearAllAnimations() {
        navIcon.clearAnimation();
        storyIcon.clearAnimation();
        adhyayIcon.clearAnimation();
        aartiIcon.clearAnimation();
        mantraIcon.clearAnimation();
        bhajanIcon.clearAnimation();
        chalisaIcon.clearAnimation();
        moreIcon.clearAnimation();
    }

}
