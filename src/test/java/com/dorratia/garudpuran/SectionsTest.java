/*
 * Drives the list, reader, pager and privacy screens under Robolectric and checks what they show
 * against lists loaded through AppHelper, so most expectations follow the stored data instead of
 * copies of it. Every screen is opened through open, which puts the pagename, categoryname and
 * position extras on an Intent, runs the activity through setup and then calls the base class's
 * idle() before any assertion. List tests click a row, press the start button and inspect the next
 * started intent. Reader and pager tests press their controls and read views, public fields and
 * the static MusicPlayer.musicMuted back. The last test calls AppHelper directly.
 */
package com.dorratia.garudpuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratia.garudpuran.activity.PagerActivity;
import com.dorratia.garudpuran.activity.PrivacyActivity;
import com.dorratia.garudpuran.activity.QuescatActivity;
import com.dorratia.garudpuran.activity.StoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.MusicPlayer;
import helpers.AppHelper;
import model.PageItem;

public class SectionsTest extends AppTestBase {
    private static final String AARTI = "आरती", MANTRA = "मंत्र";

    /**
     * buildActivity(...).setup() takes the activity through create, start and resume before idle()
     * runs. The pager test passes a null pagename, which putExtra accepts.
     */
    private static <T extends Activity> T open(Class<T> screen, String pagename, String categoryname, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("pagename", pagename).putExtra("categoryname", categoryname).putExtra("position", position);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Lists are compared by title, so the assertions do not depend on how PageItem implements
     * equals.
     */
    private static List<String> titles(List<PageItem> items) {
        List<String> titles = new ArrayList<>();
        for (PageItem item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    /**
     * getCreatedFromResId gives the resource the background drawable was loaded from, so icon
     * checks compare R.drawable ids rather than drawable objects.
     */
    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void sectionListShowsTitlesAndOpensTheTappedRow() {
        QuescatActivity list = open(QuescatActivity.class, "poojasubcategory", AARTI, 0);
        // getLatestDialog is called without a null check, so a dialog must have been shown, and it
        // has to be closed once the list has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ListView rows = list.findViewById(R.id.listView);
        // populateItems lays out the adapter's rows as children of the ListView; without it
        // getChildAt would not return the rows.
        shadowOf(rows).populateItems();
        assertEquals(3, rows.getCount());
        // Row 1 is the second stored aarti, matching the stored order checked in the database
        // test.
        assertEquals("गरुड़ देव आरती", ((TextView) rows.getChildAt(1)).getText().toString());

        shadowOf(rows).performItemClick(2);
        // The list was opened with position 0, so position 2 in the started intent shows that the
        // clicked row is passed on.
        list.startButton.performClick();
        Intent story = shadowOf(list).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("poojasubcategory", story.getStringExtra("pagename"));
        assertEquals(AARTI, story.getStringExtra("categoryname"));
        assertEquals(2, story.getIntExtra("position", -1));

        QuescatActivity chapters = open(QuescatActivity.class, "adhyay", "अध्याय", 0);
        // The chapter list must hold exactly the titles loadChapters returns, in the same order.
        assertEquals(titles(new AppHelper(chapters, false).loadChapters()), titles(chapters.items));
    }

    @Test
    public void mantraListOpensThePager() {
        QuescatActivity list = open(QuescatActivity.class, "poojasubcategory", MANTRA, 0);
        // In the mantra category the same clicks start PagerActivity instead of StoryActivity.
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(1);
        list.startButton.performClick();
        Intent pager = shadowOf(list).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(MANTRA, pager.getStringExtra("categoryname"));
        assertEquals(1, pager.getIntExtra("position", -1));
    }

    @Test
    public void readerShowsEntryAndStepsWithinTheSection() {
        StoryActivity story = open(StoryActivity.class, "poojasubcategory", "भजन", 1);
        // The expected entries come from the same query the reader runs, so this test holds
        // whatever the stored bhajans say.
        List<PageItem> items = new AppHelper(story, false).loadBySubcategory("भजन");
        assertEquals(items.get(1).description, story.descriptionView.getText().toString());

        // Trace: leftIcon moves from 1 to 2, and a second press leaves position at 2. Three
        // rightIcon presses then go 2, 1, 0, 0, so neither direction goes past the ends.
        story.leftIcon.performClick();
        assertEquals(items.get(2).title, story.titleView.getText().toString());
        story.leftIcon.performClick();
        assertEquals(2, story.position);
        assertEquals(items.get(2).description, story.descriptionView.getText().toString());

        story.rightIcon.performClick();
        story.rightIcon.performClick();
        story.rightIcon.performClick();
        assertEquals(0, story.position);
        assertEquals(items.get(0).description, story.descriptionView.getText().toString());
    }

    @Test
    public void readerShowsAartiAsHtml() {
        StoryActivity story = open(StoryActivity.class, "poojasubcategory", AARTI, 0);
        String shown = story.descriptionView.getText().toString();
        assertTrue(shown.startsWith("जय लक्ष्मीपति देवा"));
        // The stored aarti holds HTML. Text starting with the verse and containing no tag shows
        // that the markup was rendered, not printed.
        assertFalse(shown.contains("<b>"));
    }

    @Test
    public void readerControlsChangeSizeShareToggleMusicAndClose() {
        StoryActivity story = open(StoryActivity.class, "adhyay", "अध्याय", 0);
        float size = story.descriptionView.getTextSize();
        story.textIncreaseButton.performClick();
        // Trace: one increase gives size+2, then two decreases give size and then size-2.
        // getTextSize is in pixels, so each press changes the size by 2 px.
        assertEquals(size + 2, story.descriptionView.getTextSize(), 0.01);
        story.textDecreaseButton.performClick();
        story.textDecreaseButton.performClick();
        assertEquals(size - 2, story.descriptionView.getTextSize(), 0.01);

        story.shareButton.performClick();
        Intent chooser = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose text is exactly the description on screen.
        assertEquals(story.descriptionView.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(story.backgroundPlayer.isPlaying());
        story.musicButton.performClick();
        // musicMuted is static and outlives this activity, so the second press, which sets it back
        // to false, keeps later tests from starting muted.
        assertTrue(MusicPlayer.musicMuted);
        assertFalse(story.backgroundPlayer.isPlaying());
        assertEquals(R.drawable.ic_mute_black, backgroundRes(story.musicButton));
        story.musicButton.performClick();
        assertFalse(MusicPlayer.musicMuted);
        assertTrue(story.backgroundPlayer.isPlaying());
        assertEquals(R.drawable.ic_music_black, backgroundRes(story.musicButton));

        story.closeButton.performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void prefaceShowsItsTextAndLoadsNothing() {
        StoryActivity story = open(StoryActivity.class, "prastawna", "|| प्रस्तावना ||", 0);
        assertEquals(story.getString(R.string.prastawna), story.descriptionView.getText().toString());
        assertEquals("|| प्रस्तावना ||", story.titleView.getText().toString());
        assertTrue(story.items.isEmpty());
        // No dialog is ever shown for the preface, and items stays empty, so this page makes no
        // query. The items list is still non-null.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pagerShowsMantrasWithDotsAndTitles() {
        PagerActivity pager = open(PagerActivity.class, null, MANTRA, 0);
        List<PageItem> mantras = new AppHelper(pager, false).loadBySubcategory(MANTRA);
        assertEquals(mantras.size(), pager.viewPager.getAdapter().getCount());
        // There is one dot view per page, counted from pageCount.
        assertEquals(pager.pageCount, pager.dotsLayout.getChildCount());
        assertFalse(pager.progressDialog.isShowing());
        // A positive height means the pager got room in the layout.
        assertTrue(pager.viewPager.getHeight() > 0);

        pager.viewPager.setCurrentItem(3);
        // idle() lets the page-change callback run, and that callback updates the title and the
        // active dot.
        idle();
        assertEquals(mantras.get(3).title, pager.titleView.getText().toString());
        assertEquals(R.drawable.single_dot_active,
                shadowOf(pager.dots[3].getDrawable()).getCreatedFromResId());

        pager.musicIcon.performClick();
        // Unlike the reader, the pager shows R.drawable.on while playback is stopped and
        // R.drawable.off while it plays.
        assertEquals(R.drawable.on, backgroundRes(pager.musicIcon));
        assertFalse(pager.backgroundPlayer.isPlaying());
        pager.musicIcon.performClick();
        assertEquals(R.drawable.off, backgroundRes(pager.musicIcon));
        assertTrue(pager.backgroundPlayer.isPlaying());

        pager.leftArrow.performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void privacyPageShowsThePrivacyText() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The first child of android.R.id.content is the inflated layout root, and its first child
        // is the text view.
        ViewGroup page = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_text), ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void databaseQueriesKeepStoredOrderAndUseParameters() {
        // This helper is built on the application context, with no activity.
        AppHelper helper = new AppHelper(RuntimeEnvironment.getApplication(), true);
        assertEquals(List.of("विष्णु आरती", "गरुड़ देव आरती", "संध्या आरती"), titles(helper.loadBySubcategory(AARTI)));
        assertEquals(List.of("अध्याय 1", "अध्याय 2", "अध्याय 3"), titles(helper.loadChapters()));
        assertEquals(List.of("कर्म", "सेवा"), titles(helper.loadQuotes("कर्म")));
        // If the category were spliced into the SQL text, this string would match every row. An
        // empty result shows it is passed as a bound parameter.
        assertTrue(helper.loadBySubcategory("x' OR '1'='1").isEmpty());
        assertTrue(helper.loadByType("quote").size() >= 31);
        // Each day number of a month, 1 to 31, must map to exactly one item.
        for (int day = 1; day <= 31; day++) {
            assertEquals(1, helper.loadItems(day).size());
        }
    }
}
