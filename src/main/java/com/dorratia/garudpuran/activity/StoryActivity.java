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
    public ImageView leftIcon, rightIcon, firstButton, secondButton, thirdButton, fourthButton, fifthButton;
    public Animation animation;
    public InterstitialAd fullScreenAd;

    public void clearAnimations() {
        leftIcon.clearAnimation();
        rightIcon.clearAnimation();
        firstButton.clearAnimation();
        secondButton.clearAnimation();
        thirdButton.clearAnimation();
        fourthButton.clearAnimation();
        fifthButton.clearAnimation();
    }

    public void finishWithAd() {
        playEffect("click.mp3");
        if (fullScreenAd.isAdLoaded()) {
            fullScreenAd.show();
        }
        finish();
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
        firstButton = (ImageView) findViewById(R.id.firstButton);
        secondButton = (ImageView) findViewById(R.id.secondButton);
        thirdButton = (ImageView) findViewById(R.id.thirdButton);
        fourthButton = (ImageView) findViewById(R.id.fourthButton);
        fifthButton = (ImageView) findViewById(R.id.fifthButton);
        titleView.setText(sectionName);
        firstButton.setOnClickListener(new StoryShareListener(this));
        secondButton.setOnClickListener(new StoryCloseListener(this));
        thirdButton.setOnClickListener(new StoryMusicToggleListener(this));
        fourthButton.setOnClickListener(new StoryTextIncreaseListener(this));
        fifthButton.setOnClickListener(new StoryTextDecreaseListener(this));

        fullScreenAd = new InterstitialAd(this, getResources().getString(R.string.full_key));
        fullScreenAd.loadAd(fullScreenAd.buildLoadAdConfig().withAdListener(new StoryAdListener(this)).build());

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
