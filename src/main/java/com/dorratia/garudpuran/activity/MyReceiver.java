/*
 * Receiver for the daily alarm. It stores the context and today's day of month in public fields,
 * then starts ShowNotificationTask with itself, an empty item list, an AppHelper and the context.
 */
package com.dorratia.garudpuran.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.listeners.ShowNotificationTask;

import java.time.LocalDate;

import helpers.AppHelper;

import model.PageItem;

public class MyReceiver extends BroadcastReceiver {

    public Context context;
    public int dayOfMonth = 1;

    @Override
    public void onReceive(Context context1, Intent intent) {
        context = context1;

        // Day of the month, 1 to 31, in the device's default time zone.
        dayOfMonth = LocalDate.now().getDayOfMonth();

        AppHelper helper = new AppHelper(context, false);
        ArrayList<PageItem> items = new ArrayList<PageItem>();

        try {
            new ShowNotificationTask(this,items,helper,context1).execute();
        } catch (Exception e) {
            e.toString();
        }
    }

}
