/*
 * Refills the activity's items list off the UI thread from the helper, picking the loader by the
 * activity's category, then closes the progress dialog and tells the activity's existing adapter
 * that the data changed.
 */
package app.listeners;

import android.os.AsyncTask;

import com.dorratia.garudpuran.activity.QuescatActivity;

public class LoadQuescatTask extends AsyncTask<Void, Void, Void>
{
	public final QuescatActivity activity;

	public LoadQuescatTask(final QuescatActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(final Void... params)
	{
		this.activity.items.clear();
		try
		{
			// A category matching none of the four values, or any thrown exception including one
			// from a null category, leaves items empty after the clear.
			if(this.activity.category.equals("poojasubcategory"))
			{
				this.activity.items.addAll(this.activity.helper.loadBySubcategory(this.activity.subcategory));
			}
			else if(this.activity.category.equals("adhyay"))
			{
				this.activity.items.addAll(this.activity.helper.loadChapters());
			}
			else if(this.activity.category.equals("quotes"))
			{
				this.activity.items.addAll(this.activity.helper.loadQuotes(this.activity.subcategory));
			}
			else if(this.activity.category.equals("dailyquotes"))
			{	
				this.activity.items.addAll(this.activity.helper.loadByType("quote"));
			}
		}
		catch (final Exception e)
		{

		}
		return null;
	}

	@Override
	protected void onPostExecute(final Void param)
	{
		this.activity.progressDialog.dismiss();
		super.onPostExecute(param);
		this.activity.adapter.notifyDataSetChanged();
	}
}
