/*
 * Checks how the app starts. The launcher intent resolves to the splash, which shows a version
 * label, starts DashboardActivity after a delay and finishes. The splash also creates a
 * notification channel and a daily RTC_WAKEUP alarm aimed at MyReceiver. Delays are stepped
 * through the main looper's shadow with idleFor, and the alarm is read back from
 * ShadowAlarmManager. The last test moves the JVM default time zone so that local time falls at a
 * chosen hour, and restores the zone afterwards.
 */
package com.dorratia.garudpuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;


import com.dorratia.garudpuran.activity.DashboardActivity;
import com.dorratia.garudpuran.activity.LogoActivity;
import com.dorratia.garudpuran.activity.MyReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.TimeZone;

public class StartTest extends AppTestBase {

    /** The launcher intent starts the splash, which opens the dashboard after 3.2 s. */
    @Test
    public void launcherStartsSplashThenDashboard() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Animations off (the developer setting), so that the 6 s logo fade does not move the clock.
        ValueAnimator.setDurationScale(0f);
        // The activity comes from the package manager's answer for the launcher intent, so the
        // manifest, not the test, decides which class starts.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(LogoActivity.class.getName(), launcher.activityInfo.name);

        ActivityController<LogoActivity> controller = Robolectric.buildActivity(LogoActivity.class,
                launch.setClassName(context, launcher.activityInfo.name)).setup();
        LogoActivity logo = controller.get();
        assertEquals("V 1.7", ((TextView) logo.findViewById(R.id.versionnumber)).getText().toString());

        // 3100 ms is just short of the delay, and another 200 ms makes 3300 ms. This brackets the
        // 3.2 s switch to the dashboard.
        shadowOf(logo.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(shadowOf(logo).getNextStartedActivity());
        shadowOf(logo.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logo.isFinishing());

        // The dashboard is built from the very intent the splash sent.
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertNotNull(dashboard.findViewById(R.id.storyIcon));
    }

    /** The splash makes the reminder channel and a daily inexact alarm at 07:00 for MyReceiver. */
    @Test
    public void splashSchedulesDailyReminder() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        NotificationManager notifications = logo.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("notifyme"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) logo.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm gives the earliest pending alarm, which here is the one the splash
        // just set.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Calendar uses the default time zone, so 07:00 is checked in local time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // getSavedIntent gives the intent wrapped in the alarm's PendingIntent.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), fired.getComponent().getClassName());
    }

    /** The first reminder is the next 07:00: today's at 04:xx, tomorrow's at 12:xx, never a past time. */
    @Test
    public void splashSetsReminderForTheNextSevenOClock() {
        TimeZone saved = TimeZone.getDefault();
        try {
            for (int localHour : new int[] {4, 12}) {
                // This picks a whole-hour UTC offset from -12 to +11 that makes local time land at
                // localHour. Trace at 20:00 UTC with localHour 4: floorMod(4-20+12, 24) is 20,
                // minus 12 gives +8, and 20+8 wraps to 04. With localHour 12 the offset is -8.
                int offset = Math.floorMod(localHour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
                // now is read before the splash runs, so any alarm time the splash takes from the
                // clock is at or after it.
                long now = System.currentTimeMillis();
                LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
                long trigger = shadowOf((AlarmManager) logo.getSystemService(Context.ALARM_SERVICE))
                        .getNextScheduledAlarm().getTriggerAtMs();
                assertTrue("at " + localHour + ":xx", trigger > now);
                // Strictly after now and under a day ahead: at 04:xx this can only be today's
                // 07:00, and at 12:xx only tomorrow's.
                assertTrue("at " + localHour + ":xx", trigger - now < AlarmManager.INTERVAL_DAY);
            }
        } finally {
            // The default zone is global to the JVM, so restoring it keeps the shifted zone from
            // leaking into other tests.
            TimeZone.setDefault(saved);
        }
    }
}
