/*
 * Loads one fixed subcategory's pages off the UI thread into the pager activity's shared list;
 * back on the UI thread it closes the progress dialog, wraps the list in a new adapter on the view
 * pager and restores the saved position.
 */
package app.listeners;

import android.os.AsyncTask;

import adapter.PageListAdapter;
import com.dorratia.garudpuran.activity.PagerActivity;

public class LoadPagerTask extends AsyncTask<Void, Void, Void>
{
	public final PagerActivity activity;

	public LoadPagerTask(final PagerActivity activity)
	{
		super();
		this.activity = activity;
	}

	protected Void doInBackground(final Void... param)
	{
		this.activity.pages.clear();
		try
		{
			// If the loader throws, the exception is swallowed and pages stays empty after the
			// clear.
			this.activity.pages.addAll(this.activity.helper.loadBySubcategory("\u092e\u0902\u0924\u094d\u0930"));
		}
		catch (final Exception e)
		{

		}
		return null;
	}

	protected void onPostExecute(final Void v)
	{
		this.activity.progressDialog.dismiss();
		super.onPostExecute(v);
		this.activity.pageAdapter = new PageListAdapter(this.activity,
				this.activity.pages);
		this.activity.viewPager.setAdapter(this.activity.pageAdapter);
		// Tell the pager and the other observers that the pages changed
		this.activity.pageAdapter.notifyDataSetChanged();
		PagerActivity.buildDots(this.activity);
     	this.activity.viewPager.setCurrentItem(this.activity.currentPosition);
        PagerActivity.buildDots(this.activity);
	}
}
