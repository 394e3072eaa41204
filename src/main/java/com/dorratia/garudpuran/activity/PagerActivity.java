/*
 * Paged reader. onCreate reads a category name and starting position from the intent extras, shows
 * a spinner and starts LoadPagerTask with this activity. Page changes update the title and move
 * the highlight among the indicator dots. A banner ad loads at once and an interstitial loads in
 * the background; the back key calls leavePager, which shows the interstitial if it is ready and
 * then finishes.
 */
package com.dorratia.garudpuran.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.garudpuran.R;

import java.util.ArrayList;

import app.listeners.LoadPagerTask;
import app.listeners.MusicToggleListener;
import app.listeners.PagerAdListener;
import app.listeners.PagerAnimationListener;

import adapter.PageListAdapter;

import model.PageItem;

public class PagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * pageCount defaults to 5 and sizes the dots array; currentPosition starts from the "position"
     * extra and then follows the selected page.
     */
    public int currentPosition = 0, pageCount = 5;
    public ArrayList<PageItem> pages;
    public ViewPager viewPager;
    public TextView titleView;
    public ImageView[] dots;
    public LinearLayout dotsLayout;
    public Animation slideAnimation;
    public PageListAdapter pageAdapter;
    public ImageView leftArrow, musicIcon;
    public ProgressDialog progressDialog;
    public String categoryName;

    public AdView bannerAd;
    public InterstitialAd fullScreenAd;


    /**
     * Rebuilds the indicator by clearing dotsLayout and adding pageCount dots with 10 px side
     * margins, then marks dot currentPosition % 5 as active. currentPosition % 5 must be below
     * pageCount or the array index throws; with pageCount 5 and position 7, dot 2 is lit.
     */
    public static void buildDots(final PagerActivity activity) {
        activity.dots = new ImageView[activity.pageCount];
        activity.dotsLayout.removeAllViews();
        for (int i = 0; i < activity.pageCount; i++) {
            activity.dots[i] = new ImageView(activity);
            activity.dots[i]
                    .setImageDrawable(activity.getResources().getDrawable(
                            R.drawable.single_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            activity.dotsLayout.addView(activity.dots[i], params);
        }
        activity.dots[activity.currentPosition % 5]
                .setImageDrawable(activity.getResources().getDrawable(
                        R.drawable.single_dot_active));
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentPosition in step with the pager so a later buildDots call highlights the
        // right dot.
        currentPosition = position;
        // position must be a valid index into pages, so pages has to hold the same items the
        // adapter shows.
        titleView.setText(pages.get(position).title);
        // Resets every dot to inactive, then highlights position % 5; for example, page 12 lights
        // dot 2.
        for (int i = 0; i < pageCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(
                    R.drawable.single_dot));
        }
        dots[position % 5].setImageDrawable(getResources().getDrawable(
                R.drawable.single_dot_active));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    public void leavePager() {
        playEffect("click.mp3");

        // Both branches finish with the same transition; a loaded interstitial is only shown
        // first.
        if(fullScreenAd.isAdLoaded()) {
            fullScreenAd.show();
            finish();
            overridePendingTransition(R.anim.open_main, R.anim.close_next);
        }else{
            finish();
            overridePendingTransition(R.anim.open_main, R.anim.close_next);
        }
    }

    @Override
    public void onBackPressed() {
        leavePager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_layout);
        dotsLayout = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        titleView = (TextView) findViewById(R.id.pagename);
        musicIcon = (ImageView) findViewById(R.id.moreIcon);
        slideAnimation = AnimationUtils
                .loadAnimation(this, R.anim.click);
        pages = new ArrayList<>();
        // With no extras bundle, getExtras() returns null and this line throws; a missing
        // "position" reads as 0.
        categoryName = getIntent().getExtras().getString("categoryname");
        currentPosition = getIntent().getExtras().getInt("position");
        titleView.setText(categoryName);
        leftArrow = (ImageView) findViewById(R.id.leftArrowIcon);
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        // Page events arrive through this activity's own OnPageChangeListener methods above.
        viewPager.setOnPageChangeListener(this);

        leftArrow.setOnClickListener(new PagerAnimationListener(this));
        musicIcon.setOnClickListener(new MusicToggleListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Shown before LoadPagerTask starts; the task receives this activity and, through it, this
        // progressDialog field.
        progressDialog.show();
        new LoadPagerTask(this).execute();

        // Ad
        bannerAd = new AdView(this, getResources().getString(R.string.banner_key), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        fullScreenAd = new InterstitialAd(this,getResources().getString(R.string.full_key));
        InterstitialAdListener adListener = new PagerAdListener(this);
        // PagerAdListener is attached through the load config built from the ad itself, then the
        // load starts.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fullScreenAd.buildLoadAdConfig().withAdListener(adListener).build();
        fullScreenAd.loadAd(loadAdConfig);
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it was created, before the superclass teardown.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if(fullScreenAd != null){
            fullScreenAd.destroy();
        }
        super.onDestroy();
    }
}
