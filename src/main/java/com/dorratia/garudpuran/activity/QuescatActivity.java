/*
 * Lists the titles of one section and opens the chosen one. The items list is the same object the
 * ArrayAdapter wraps, and a tap only records the row index in selection. QuescatClickListener on
 * the start button acts on that selection, and openQuescat turns the subcategory and selection
 * into an intent for the pager or the reader. A progress dialog is shown before LoadQuescatTask
 * starts, and the full-screen ad is released in onDestroy.
 */
package com.dorratia.garudpuran.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.dorratia.garudpuran.R;

import java.util.ArrayList;

import app.listeners.LoadQuescatTask;
import app.listeners.QuescatAdListener;
import app.listeners.QuescatClickListener;

import model.PageItem;

/**
 * Section list: the titles of one category or subcategory. A tapped row becomes the selection,
 * which the start button opens.
 */
public class QuescatActivity extends BaseActivity {
    /**
     * The adapter wraps this list directly, so rows appear once it is filled and the adapter is
     * notified.
     */
    public ArrayList<PageItem> items = new ArrayList<>();
    public String category, subcategory;
    public ProgressDialog progressDialog;
    public ArrayAdapter<PageItem> adapter;
    public ListView listView;
    public Button startButton;
    public Animation buttonAnimation;
    /**
     * Defaults to 0, so starting without a tap opens the first row.
     */
    public int selection;
    public InterstitialAd fullScreenAd;

    /** Opens the selected entry: the mantras in the pager, every other section in the reader. */
    public void openQuescat() {
        Intent intent;
        // Only an exact match on this literal goes to the pager. Any other subcategory goes to the
        // reader, which alone also receives pagename.
        if (subcategory.equals("\u092e\u0902\u0924\u094d\u0930")) {
            intent = new Intent(this, PagerActivity.class);
        } else {
            intent = new Intent(this, StoryActivity.class);
            intent.putExtra("pagename", category);
        }
        intent.putExtra("categoryname", subcategory);
        // The pager and the reader both receive the list index, not an item id.
        intent.putExtra("position", selection);
        startActivity(intent);
        overridePendingTransition(R.anim.open_next, R.anim.close_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quescat_layout);
        // getExtras() must be non-null here, so this screen has to be started with both extras.
        category = getIntent().getExtras().getString("pagename");
        subcategory = getIntent().getExtras().getString("categoryname");
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.click);
        listView = (ListView) findViewById(R.id.listView);
        startButton = (Button) findViewById(R.id.startButton);
        adapter = new ArrayAdapter<PageItem>(this, android.R.layout.simple_list_item_activated_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                // PageItem has no toString, so the default row text would not be the title; the
                // title is set here on every row, reused ones included.
                row.setText(getItem(position).title);
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selection = position;
            }
        });
        startButton.setOnClickListener(new QuescatClickListener(this));

        fullScreenAd = new InterstitialAd(this, getResources().getString(R.string.full_key));
        fullScreenAd.loadAd(fullScreenAd.buildLoadAdConfig().withAdListener(new QuescatAdListener(this)).build());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        new LoadQuescatTask(this).execute();
    }

    @Override
    public void onDestroy() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
        }
        super.onDestroy();
    }
}
