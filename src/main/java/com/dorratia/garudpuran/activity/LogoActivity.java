/*
 * Splash screen that initializes the Audience Network SDK, shows a fixed version label and builds
 * an AppHelper with its second argument set to true. It creates a notification channel on Android
 * 8 and later and schedules a daily broadcast to MyReceiver. It then fades the logo in and out and
 * hands off to OpenDashboardRunnable after 3.2 seconds.
 */
package com.dorratia.garudpuran.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.dorratia.garudpuran.R;

import java.util.Calendar;

import helpers.AppHelper;

import app.listeners.OpenDashboardRunnable;

public class LogoActivity extends AppCompatActivity {
    public ImageView logoView;
    /**
     * Created on the main thread when the field is initialized, so the delayed runnable runs on
     * the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_layout);
        AudienceNetworkAds.initialize(this);
        logoView = (ImageView) findViewById(R.id.topIcon);
        TextView tv = findViewById(R.id.versionnumber);
        tv.setText("V 1.7");
        new AppHelper(this,true);

        // Set time for notification
        Calendar calendar;//calendar instance to get current time
        AlarmManager alarmManager; //create alarm manager instance
        // Notification channels exist only from API 26; creating one again with the same id on
        // later launches updates the channel rather than adding a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //create channel for Oreo and above
            String CHANNEL_ID="notifyme";
            NotificationChannel channel=new NotificationChannel(CHANNEL_ID,"Reminder channel",NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("notify");
            NotificationManager notificationManager=getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        Intent intent1=new Intent(this,MyReceiver.class);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses the same pending intent on each launch,
        // so the alarm set below replaces the earlier one instead of adding another.
        // FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent=PendingIntent.getBroadcast(this,100,intent1,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager=(AlarmManager)getSystemService(ALARM_SERVICE);
        calendar=Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Targets the next 07:00:00: today's, or tomorrow's once today's has passed.
        calendar.set(Calendar.HOUR_OF_DAY,7);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        // For example, a launch at 09:30 finds today's 07:00 already past, so the first alarm is
        // tomorrow at 07:00; a launch at 06:00 fires today at 07:00.
        if(calendar.getTimeInMillis()<=System.currentTimeMillis()){
            calendar.add(Calendar.DAY_OF_MONTH,1);
        }
        // Inexact repeating lets the system batch delivery, so the broadcast may arrive after
        // 07:00; RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);

        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(logoView, "alpha", 0, 1f);
        fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(logoView, "alpha", 1f, 0);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        // The 3000 ms duration applies to each child animator, so the fade-in and fade-out run
        // back to back for 6 s in total.
        set.setDuration(3000);
        set.play(fadeInAnimator).before(fadeOut);
        set.start();
        // Fires at 3200 ms, which is 200 ms after the fade-in ends and early in the fade-out.
        handler.postDelayed(new OpenDashboardRunnable(this), 3200);
    }

}
