package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorratia.garudpuran.activity.NotifyActivity;
import model.PageItem;

import java.util.ArrayList;

public class LoadTitleTask extends AsyncTask<Void, Void, Void>
{
	public final NotifyActivity activity;
	public final ArrayList<PageItem> list;
	public final ProgressDialog dialog;

	public LoadTitleTask(final NotifyActivity activity,
			final ArrayList<PageItem> list, final ProgressDialog dialog)
	{
		super();
		this.activity = activity;
		this.list = list;
		this.dialog = dialog;
	}

	protected Void doInBackground(final Void... param)
	{
		this.list.clear();
		// Items for the activity's day of the month are loaded off the UI thread; the list is cleared first
		// so only this result remains.
		this.list.addAll(this.activity.helper
				.loadItems(this.activity.dayOfMonth));
		return null;
	}

	protected void onPostExecute(final Void v)
	{
		this.dialog.dismiss();
		// The progress dialog closes before the first item is read; at least one loaded item is
		// expected.
		final PageItem page = this.list.get(0);
		this.activity.messageView.setText(page.description);
		super.onPostExecute(v);
	}
}
