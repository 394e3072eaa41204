/*
 * Checks the daily-thought reminder end to end, plus two helper types. The expected text always
 * comes from AppHelper reading the asset database for today's day of the month, so the
 * notification and the notify screen are compared against the row the app should pick. The
 * remaining tests exercise the add, remove and addAll paths of zza, and a round trip of an android
 * Person through PersonCompat.PersonConverter.
 */
package com.dorratia.garudpuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Person;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.dorratia.garudpuran.activity.LogoActivity;
import com.dorratia.garudpuran.activity.MyReceiver;
import com.dorratia.garudpuran.activity.NotifyActivity;
import com.google.android.gms.common.util.zza;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import app.compat.PersonCompat;
import helpers.AppHelper;

public class ReminderTest extends AppTestBase {

    private static String todaysThought(Context context) {
        // openNow is false, so the database is built on this first query, and get(0) needs at
        // least one row for today's date.
        return new AppHelper(context, false).loadItems(LocalDate.now().getDayOfMonth()).get(0).description;
    }

    /** The alarm's broadcast posts notification 200 with today's thought, opening NotifyActivity. */
    @Test
    public void alarmPostsTodaysThought() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Registers the channel the notification names, since on API 26 and later a post needs an
        // existing channel.
        manager.createNotificationChannel(
                new NotificationChannel("notifyme", "Reminder channel", NotificationManager.IMPORTANCE_DEFAULT));

        // The receiver is called directly, as the alarm's broadcast would call it.
        new MyReceiver().onReceive(context, new Intent(context, MyReceiver.class));
        // Runs any work the receiver posted, so the notification exists before it is read.
        idle();

        Notification n = shadowOf(manager).getNotification(200);
        assertEquals("notifyme", n.getChannelId());
        assertEquals("आज का सुविचार", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(todaysThought(context), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The auto-cancel bit means a tap removes the notification.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // This is the intent saved inside the content PendingIntent, which a tap would launch.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotifyActivity.class.getName(), opens.getComponent().getClassName());
    }

    /** NotifyActivity closes its progress dialog, shows today's thought; home opens the splash. */
    @Test
    public void notifyScreenShowsThoughtAndGoesHome() {
        NotifyActivity activity = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        // Delivers the load task's result, which fills the message and closes the dialog.
        idle();
        assertEquals(0x7f0b001e, R.layout.notify_layout);
        assertEquals(0x7f08007c, R.id.homeIcon);
        assertEquals(0x7f0800fa, R.id.messageView);
        // The activity's public fields must be the very views of its layout.
        assertSame(activity.findViewById(R.id.homeIcon), activity.homeIcon);
        assertSame(activity.findViewById(R.id.messageView), activity.messageView);

        // The newest dialog is the activity's progress dialog, which must already be closed after
        // loading.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertEquals(todaysThought(activity), activity.messageView.getText().toString());

        activity.homeIcon.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), next.getComponent().getClassName());
        // Going home also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    /** The map-backed set: add, contains, remove, iteration and size. */
    @Test
    public void arraySetAddsRemovesAndIterates() {
        zza<String> set = new zza<>();
        assertTrue(set.add("a"));
        // A second add of an equal element reports false and leaves the size unchanged.
        assertFalse(set.add("a"));
        assertTrue(set.add("b"));
        assertTrue(set.contains("a"));
        assertFalse(set.contains("c"));
        assertTrue(set.remove("a"));
        // Removing an absent element reports false.
        assertFalse(set.remove("a"));
        assertEquals(1, set.size());
        assertEquals(new HashSet<>(Arrays.asList("b")), new HashSet<>(set));
    }

    /** addAll from another set into an empty one (putAll) and a non-empty one (loop), and from a list. */
    @Test
    public void arraySetAddAllTakesEachPath() {
        zza<String> other = new zza<>();
        // Adding a list that holds a repeat keeps one copy, so the size is 2.
        other.addAll(Arrays.asList("a", "b", "a"));
        assertEquals(2, other.size());

        zza<String> empty = new zza<>();
        // An empty target reports true when anything was added.
        assertTrue(empty.addAll(other));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(empty));

        zza<String> filled = new zza<>();
        filled.add("b");
        assertTrue(filled.addAll(other));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(filled));
        // When every element is already present, addAll reports false and the size stays 2.
        assertFalse(filled.addAll(other));
        assertEquals(2, filled.size());
    }

    /** A Person goes to the holder and back unchanged, with a resource icon and a content-uri icon. */
    @Test
    public void personSurvivesRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        // Every field the converter carries is set, so each one can be checked after the round
        // trip.
        Person person = new Person.Builder().setName("राम").setKey("k1").setUri("mailto:ram@example.com")
                .setBot(true).setImportant(true)
                .setIcon(Icon.createWithResource(context, R.drawable.ic_launcher)).build();
        Person back = PersonCompat.PersonConverter.toPerson(PersonCompat.PersonConverter.fromPerson(person));
        assertEquals("राम", back.getName().toString());
        assertEquals("k1", back.getKey());
        assertEquals("mailto:ram@example.com", back.getUri());
        assertTrue(back.isBot());
        assertTrue(back.isImportant());
        assertEquals(Icon.TYPE_RESOURCE, back.getIcon().getType());
        assertEquals(R.drawable.ic_launcher, back.getIcon().getResId());
        // A resource icon comes back with its id and the package it belongs to.
        assertEquals(context.getPackageName(), back.getIcon().getResPackage());

        Uri image = Uri.parse("content://media/external/images/1");
        Person withUri = new Person.Builder().setName("सीता").setIcon(Icon.createWithContentUri(image)).build();
        Icon icon = PersonCompat.PersonConverter.toPerson(PersonCompat.PersonConverter.fromPerson(withUri)).getIcon();
        // A content-uri icon keeps its type and the same uri.
        assertEquals(Icon.TYPE_URI, icon.getType());
        assertEquals(image, icon.getUri());
    }
}
