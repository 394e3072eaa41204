/*
 * Screen opened for a notification. It sets up a fade animation, makes the home icon open the logo
 * screen through OpenLogoListener and records today's day of month. It then shows a spinner dialog
 * and starts LoadTitleTask with this activity, an empty item list and that dialog; nothing in this
 * class dismisses the dialog.
 */
package com.dorratia.garudpuran.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratia.garudpuran.R;

import java.util.ArrayList;

import app.listeners.OpenLogoListener;
import app.listeners.LoadTitleTask;

import java.time.LocalDate;

import helpers.AppHelper;

import model.PageItem;

public class NotifyActivity extends AppCompatActivity {
    public int dayOfMonth = 1;
    public Animation fadeAnimation;
    public ImageView homeIcon;
    public TextView messageView;
    public AppHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_layout);
        helper = new AppHelper(this, false);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        homeIcon = findViewById(R.id.homeIcon);
        messageView = findViewById(R.id.messageView);

        homeIcon.setOnClickListener(new OpenLogoListener(this));

        // Set before the task starts, so the public field holds today's value, 1 to 31, by the
        // time the task runs.
        dayOfMonth = LocalDate.now().getDayOfMonth();

        ArrayList<PageItem> items = new ArrayList<>();

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner is shown before the task starts, so it is already visible while the task
        // loads.
        progressDialog.show();

        // Any exception while building or starting the task is ignored, which leaves the spinner
        // on screen.
        try {
            LoadTitleTask task = new LoadTitleTask(this, items, progressDialog);
            task.execute();
        } catch(Exception ignored) {}
    }
}
