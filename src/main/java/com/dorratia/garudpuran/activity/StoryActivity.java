/*
 * Reader screen that binds its icon buttons to listener objects and then either shows the preface
 * text or starts StoryLoadTask behind a progress dialog. Each listener and the task receive this
 * activity, and all of its state lives in public fields. finishWithAd is the shared exit: it plays
 * a click, shows the full-screen ad if it has loaded, and closes with the reverse of the opening
 * transition.
 */
package com.dorratia.garudpuran.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.dorratia.garudpuran.R;

import java.util.ArrayList;

import app.listeners.StoryAdListener;
import app.listeners.StoryCloseListener;
import app.listeners.StoryLoadTask;
import app.listeners.StoryMusicToggleListener;
import app.listeners.StoryShareListener;
import app.listeners.StoryTextDecreaseListener;
import app.listeners.StoryTextIncreaseListener;

import model.PageItem;

/**
 * Reader: shows one entry of a section, with next and previous, text size, share, music and close.
 * The preface shows its text from a resource and loads nothing.
 */
public class StoryActivity extends BaseActivity {
    public ArrayList<PageItem> items = new ArrayList<>();
    public String pageName, sectionName;
    public int position, index;
    public ProgressDialog progressDialog;
    public TextView titleView, descriptionView;
    public ImageView leftIcon, rightIcon, shareButton, closeButton, musicButton, textIncreaseButton, textDecreaseButton;
    public Animation animation;
    public InterstitialAd fullScreenAd;

    /**
     * Stops the click animation left on any of the seven icons.
     */
    public void clearAnimations() {
        leftIcon.clearAnimation();
        rightIcon.clearAnimation();
        shareButton.clearAnimation();
        closeButton.clearAnimation();
        musicButton.clearAnimation();
        textIncreaseButton.clearAnimation();
        textDecreaseButton.clearAnimation();
    }

    public void finishWithAd() {
        playEffect("click.mp3");
        // The ad is shown only if it has already loaded, and the activity finishes either way, so
        // exit never waits on the ad.
        if (fullScreenAd.isAdLoaded()) {
            fullScreenAd.show();
        }
        finish();
        // open_main and close_next mirror the open_next and close_main pair used when this screen
        // is opened from the section list.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_layout);
        pageName = getIntent().getExtras().getString("pagename");
        sectionName = getIntent().getExtras().getString("categoryname");
        position = getIntent().getExtras().getInt("position");
        animation = AnimationUtils.loadAnimation(this, R.anim.click);
        titleView = (TextView) findViewById(R.id.titleView);
        descriptionView = (TextView) findViewById(R.id.descriptionView);
        leftIcon = (ImageView) findViewById(R.id.leftIcon);
        rightIcon = (ImageView) findViewById(R.id.rightIcon);
        // The layout's five numbered buttons take their roles here: share, close, music, larger
        // text and smaller text.
        shareButton = (ImageView) findViewById(R.id.firstButton);
        closeButton = (ImageView) findViewById(R.id.secondButton);
        musicButton = (ImageView) findViewById(R.id.thirdButton);
        textIncreaseButton = (ImageView) findViewById(R.id.fourthButton);
        textDecreaseButton = (ImageView) findViewById(R.id.fifthButton);
        // The heading shows the section name, not an entry title.
        titleView.setText(sectionName);
        shareButton.setOnClickListener(new StoryShareListener(this));
        closeButton.setOnClickListener(new StoryCloseListener(this));
        musicButton.setOnClickListener(new StoryMusicToggleListener(this));
        textIncreaseButton.setOnClickListener(new StoryTextIncreaseListener(this));
        textDecreaseButton.setOnClickListener(new StoryTextDecreaseListener(this));

        // The ad is created before the preface branch, so fullScreenAd is set on every path and
        // finishWithAd can always call it.
        fullScreenAd = new InterstitialAd(this, getResources().getString(R.string.full_key));
        fullScreenAd.loadAd(fullScreenAd.buildLoadAdConfig().withAdListener(new StoryAdListener(this)).build());

        // The preface has no rows to load, so on this path items stays empty and progressDialog
        // stays null.
        if (pageName.equals("prastawna")) {
            descriptionView.setText(R.string.prastawna);
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        new StoryLoadTask(this).execute();
    }

    @Override
    public void onDestroy() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
        }
        super.onDestroy();
    }
}
