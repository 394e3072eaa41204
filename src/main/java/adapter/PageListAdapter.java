/*
 * Builds a ViewPager page for each PageItem on demand. instantiateItem wraps the item's
 * description in a padded, scrollable TextView, adds it to the container and returns that
 * ScrollView as the page key. isViewFromObject compares the key by identity, and destroyItem
 * removes it. The page count follows the pages list, so the pager must be notified whenever that
 * list changes.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorratia.garudpuran.activity.PagerActivity;

import java.util.ArrayList;

import model.PageItem;

/**
 * One pager page per item, showing the item's text.
 */
public class PageListAdapter extends PagerAdapter {
    public final PagerActivity activity;
    public final ArrayList<PageItem> pages;

    public PageListAdapter(PagerActivity activity, ArrayList<PageItem> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView text = new TextView(activity);
        text.setPadding(32, 32, 32, 32);
        text.setTextSize(20);
        // position indexes pages directly, so it must lie in 0..getCount()-1.
        text.setText(pages.get(position).description);
        ScrollView page = new ScrollView(activity);
        page.addView(text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
