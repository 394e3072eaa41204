/*
 * Drives DashboardActivity under Robolectric to check its dialogs, category navigation, music
 * toggle, side menu, feedback mail and rate prompt. Each test builds the activity through
 * dashboard(), attaches the listener under test itself, clicks the view, then reads started
 * intents, dialog state, toasts or preferences through Robolectric shadows. Started intents are
 * consumed one at a time with next(), and dialog clicks are followed by idle() so posted work has
 * run before the assertions.
 */
package com.dorratia.garudpuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.dorratia.garudpuran.activity.DashboardActivity;
import com.dorratia.garudpuran.activity.PrivacyActivity;
import com.dorratia.garudpuran.activity.QuescatActivity;
import com.dorratia.garudpuran.activity.StoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.MusicPlayer;
import app.listeners.DashboardMenuListener;
import app.listeners.DashboardMusicToggleListener;
import app.listeners.DismissDialogListener;
import app.listeners.DontShowAgainListener;
import app.listeners.RateAppListener;

public class DashboardTest extends AppTestBase {
    /**
     * The store link that the rate actions open first.
     */
    private static final String MARKET = "market://details?id=com.dorratia.garudpuran";
    /**
     * Plain-http web page used as the fallback; the share text is checked against its https form.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.dorratia.garudpuran";

    /**
     * Kept so tests can drive pause and resume after setup.
     */
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity a;

    private DashboardActivity dashboard() {
        // setup() takes the activity through create, start and resume, so the dashboard's own
        // resume work has already run.
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        a = controller.get();
        // The click animation and icons are assigned here from the layout, so the listeners the
        // tests attach act on exactly these views.
        a.clickAnimation = AnimationUtils.loadAnimation(a, R.anim.click);
        a.storyIcon = a.findViewById(R.id.storyIcon);
        a.adhyayIcon = a.findViewById(R.id.adhyayIcon);
        a.aartiIcon = a.findViewById(R.id.aartiIcon);
        a.mantraIcon = a.findViewById(R.id.mantraIcon);
        a.bhajanIcon = a.findViewById(R.id.bhajanIcon);
        a.chalisaIcon = a.findViewById(R.id.chalisaIcon);
        a.navIcon = a.findViewById(R.id.navIcon);
        a.moreIcon = a.findViewById(R.id.moreIcon);
        return a;
    }

    private DashboardActivity withMenu() {
        // The side-menu tests read sideDialog and its icon fields only after this click.
        dashboard().navIcon.setOnClickListener(new DashboardMenuListener(a));
        a.navIcon.performClick();
        return a;
    }

    private Intent next() {
        // Pops the next recorded start, or returns null once none is left, which tests use to show
        // that nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private Intent chosen() {
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwraps the intent the chooser offers, after checking that a chooser really was started.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Lets work the click posted to the main looper finish before the caller asserts.
        idle();
    }

    private static int background(View view) {
        // Returns the drawable resource the background was created from, used to tell the mute and
        // music icons apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Back shows the exit dialog; Dismiss closes it, Exit closes it and finishes the app. */
    @Test
    public void backDialogDismissesOrExits() {
        dashboard().onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        click(first, R.id.dismissButton);
        assertFalse(first.isShowing());
        // Dismissing leaves the dashboard running; only Exit finishes it.
        assertFalse(a.isFinishing());

        a.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        click(second, R.id.exitButton);
        assertFalse(second.isShowing());
        assertTrue(a.isFinishing());
    }

    /** Each category icon, bound as onCreate binds it, opens its screen with its extras. */
    @Test
    public void categoryIconsOpenTheirScreens() {
        dashboard();
        // Each row holds the icon, the activity it should open, and the expected pagename and
        // categoryname extras.
        Object[][] icons = {
                {a.storyIcon, StoryActivity.class, "prastawna", "|| प्रस्तावना ||"},
                {a.adhyayIcon, QuescatActivity.class, "adhyay", "अध्याय"},
                {a.aartiIcon, QuescatActivity.class, "poojasubcategory", "आरती"},
                {a.mantraIcon, QuescatActivity.class, "poojasubcategory", "मंत्र"},
                {a.bhajanIcon, QuescatActivity.class, "poojasubcategory", "भजन"},
                {a.chalisaIcon, QuescatActivity.class, "poojasubcategory", "चालीसा"}};
        for (Object[] i : icons) {
            // All icons are bound before any click, and each click's intent is taken right after
            // it, so a wrong binding shows up as a mismatched row.
            a.bindOpenPage((View) i[0], (Class<?>) i[1], (String) i[2], (String) i[3]);
        }
        for (Object[] i : icons) {
            ((View) i[0]).performClick();
            Intent started = next();
            assertEquals(((Class<?>) i[1]).getName(), started.getComponent().getClassName());
            assertEquals(i[2], started.getStringExtra("pagename"));
            assertEquals(i[3], started.getStringExtra("categoryname"));
        }
    }

    /** The music icon mutes (mute icon, music stopped), then unmutes (music icon, music playing). */
    @Test
    public void musicIconMutesThenUnmutes() {
        dashboard().moreIcon.setOnClickListener(new DashboardMusicToggleListener(a));
        // Music is already playing after setup because the base class starts every test unmuted.
        assertTrue(a.backgroundPlayer.isPlaying());
        a.moreIcon.performClick();
        assertTrue(MusicPlayer.musicMuted);
        // The icon background swaps to the mute drawable together with the flag.
        assertEquals(R.drawable.ic_mute_black, background(a.moreIcon));
        assertFalse(a.backgroundPlayer.isPlaying());

        a.moreIcon.performClick();
        assertFalse(MusicPlayer.musicMuted);
        assertEquals(R.drawable.ic_music_black, background(a.moreIcon));
        assertTrue(a.backgroundPlayer.isPlaying());
    }

    /** Resume starts a fresh background player unless muted; pause stops it. */
    @Test
    public void resumePlaysMusicUnlessMuted() {
        MusicPlayer.musicMuted = true;
        // Muted before setup, so resume never created a player.
        assertNull(dashboard().backgroundPlayer);
        MusicPlayer.musicMuted = false;
        // A pause and resume after unmuting is what starts the player.
        controller.pause().resume();
        MediaPlayer first = a.backgroundPlayer;
        assertTrue(first.isPlaying());
        controller.pause();
        assertFalse(first.isPlaying());
        controller.resume();
        // Each resume creates a new player rather than restarting the stopped one.
        assertTrue(a.backgroundPlayer != first && a.backgroundPlayer.isPlaying());
    }

    /** The menu shows the side dialog with its four icons; privacy opens the privacy page. */
    @Test
    public void menuShowsSideIconsAndPrivacy() {
        withMenu();
        assertTrue(a.sideDialog.isShowing());
        for (View icon : new View[] {a.topIcon, a.rateIcon, a.midIcon, a.bottomIcon}) {
            // isShown also needs the view attached and every parent visible, so this checks that
            // the icons sit in the shown dialog.
            assertTrue(icon.isShown());
        }
        a.topIcon.performClick();
        assertEquals(PrivacyActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Rate opens the market link, and the web store page when no store app is there. */
    @Test
    public void rateIconOpensMarketOrWebStore() {
        // Robolectric starts any intent by default, so the market link goes through first.
        withMenu().rateIcon.performClick();
        assertEquals(MARKET, next().getDataString());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Only the web page gets a resolving activity. With checkActivities on, starting the
        // market intent fails and the dashboard must fall back to WEB.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        a.rateIcon.performClick();
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(WEB, web.getDataString());
    }

    /** Share starts a chooser whose text holds the store link. */
    @Test
    public void shareIconStartsChooserWithStoreLink() {
        withMenu().bottomIcon.performClick();
        // The shared text is expected to contain WEB with http: replaced by https:.
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).contains(WEB.replace("http:", "https:")));
    }

    /** Feedback flags an empty subject, then an empty comment, then mails both. */
    @Test
    public void feedbackChecksFieldsThenMails() {
        withMenu().midIcon.performClick();
        assertTrue(a.dialog.isShowing());
        a.emailButton.performClick();
        // Both fields are empty, yet only the subject is flagged, because the subject is checked
        // first and stops the send.
        assertEquals("Subject cannot be Empty", a.subjectField.getError().toString());
        assertNull(a.commentField.getError());

        a.subjectField.setText("Hello");
        a.emailButton.performClick();
        assertEquals("Comment cannot be Empty", a.commentField.getError().toString());
        // Nothing is started while either field is empty.
        assertNull(next());

        a.commentField.setText("Nice app");
        a.emailButton.performClick();
        Intent send = chosen();
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the comment, three line breaks, then the app's name.
        assertEquals("Nice app\n\n\nगरुड़ पुराण", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** With no mail app a toast says so; OK closes the feedback dialog. */
    @Test
    public void feedbackWithoutMailAppToastsAndOkCloses() {
        withMenu().midIcon.performClick();
        // With activity checking on and no mail app registered, the chooser cannot start, and that
        // failure is what triggers the toast.
        shadowOf(a.getApplication()).checkActivities(true);
        a.subjectField.setText("Hello");
        a.commentField.setText("Nice app");
        a.emailButton.performClick();
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        // The failure does not close the dashboard.
        assertFalse(a.isFinishing());
        click(a.dialog, R.id.feedback_btn_okay);
        assertFalse(a.dialog.isShowing());
    }

    private Dialog ratePrompt() {
        SharedPreferences.Editor editor = dashboard().getApplicationContext()
                .getSharedPreferences("apprater", 0).edit();
        // The prompt is wired here the way the listeners expect, so each button is tested without
        // depending on when the dashboard would show it.
        a.dialog = new Dialog(a);
        a.dialog.setContentView(R.layout.dialog_rate_layout);
        a.dialog.findViewById(R.id.button1).setOnClickListener(new RateAppListener(a, a));
        a.dialog.findViewById(R.id.button2).setOnClickListener(new DismissDialogListener(a));
        a.dialog.findViewById(R.id.button3).setOnClickListener(new DontShowAgainListener(a, editor));
        a.dialog.show();
        return a.dialog;
    }

    /** Rate closes the prompt and opens the market page; Later just closes it. */
    @Test
    public void ratePromptRateOrLater() {
        Dialog prompt = ratePrompt();
        click(prompt, R.id.button1);
        assertFalse(prompt.isShowing());
        // Rate opens the same market link as the menu's rate icon.
        assertEquals(MARKET, next().getDataString());

        prompt.show();
        click(prompt, R.id.button2);
        assertFalse(prompt.isShowing());
        // Later starts nothing.
        assertNull(next());
    }

    /** Never again stores "dontshowagain" in "apprater" and closes the prompt. */
    @Test
    public void ratePromptNeverAgainStoresFlag() {
        Dialog prompt = ratePrompt();
        click(prompt, R.id.button3);
        assertFalse(prompt.isShowing());
        // Read back from the same preferences file the editor came from.
        assertTrue(a.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
    }
}
