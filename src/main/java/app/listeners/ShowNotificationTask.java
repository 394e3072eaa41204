/*
 * The load runs on a background thread and the notification is built in onPostExecute on the UI
 * thread, so the shared list is filled before get(0) is read. A blank Notification acts as a
 * template whose default field values seed a Notification.Builder. Settings and compat extras are
 * then layered in steps gated by API level, ending in a build path chosen by version. Tapping
 * opens NotifyActivity.
 */
package app.listeners;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import app.compat.ActionHelper;
import app.compat.NotificationExtras;
import app.compat.NotificationExtras.Action;
import app.compat.PeopleHelper;
import app.compat.PersonCompat;
import com.dorratia.garudpuran.R;
import com.dorratia.garudpuran.activity.MyReceiver;
import com.dorratia.garudpuran.activity.NotifyActivity;
import helpers.AppHelper;
import model.PageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the items for the receiver's dayOfMonth in the background, then posts one notification
 * whose text is the first item's text.
 */
public class ShowNotificationTask extends AsyncTask<Void, Void, Void>
{
	public final MyReceiver receiver;
	/**
	 * Shared with the caller; it is refilled in doInBackground and read at index 0 afterwards, so
	 * loadItems must return at least one item or get(0) throws IndexOutOfBoundsException.
	 */
	public final ArrayList<PageItem> list;
	public final AppHelper loader;
	public final Context context;

	public ShowNotificationTask(final MyReceiver receiver,
			final ArrayList<PageItem> list, final AppHelper loader,
			final Context context)
	{
		super();
		this.receiver = receiver;
		this.list = list;
		this.loader = loader;
		this.context = context;
	}

	protected Void doInBackground(final Void... param)
	{
		// Clearing first means the list holds only this load's result, with no items left from an
		// earlier run.
		this.list.clear();
		this.list.addAll(this.loader.loadItems(this.receiver.dayOfMonth));
		return null;
	}

	protected void onPostExecute(final Void v)
	{
		super.onPostExecute(v);
		final String title = "आज का सुविचार";
		final ArrayList<Action> actions = new ArrayList<Action>();
		final ArrayList<PersonCompat> people = new ArrayList<PersonCompat>();
		final ArrayList<Action> external = new ArrayList<Action>();
		// Besides when, icon, audioStreamType and the auto-cancel flag set here, each field copied
		// into the builder keeps its default value, mostly zero or null.
		final Notification n = new Notification();
		n.when = System.currentTimeMillis();
		n.audioStreamType = Notification.STREAM_DEFAULT;
		final List<String> mLegacyPeople = new ArrayList<String>();
		n.icon = R.drawable.ic_launcher;
		// decodeResource returns null if the drawable cannot be decoded, which skips the scaling
		// and passes a null large icon on.
		Bitmap largeIcon = BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.radio);
		// Older platforms do not scale the large icon down themselves
		if (largeIcon != null && Build.VERSION.SDK_INT < 27) {
			Bitmap castedLargeIcon = largeIcon;
			Resources res = context.getResources();
			int maxWidth = res.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
			int maxHeight = res.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
			// Scales down by one ratio so the aspect is kept and both bounds hold: for a 400x200
			// bitmap and 100x100 bounds, ratios 0.25 and 0.5 give 0.25, so 100x50; Math.max(1,
			// ...) avoids dividing by zero and ceil rounds up.
			if (castedLargeIcon.getWidth() > maxWidth || castedLargeIcon.getHeight() > maxHeight) {
				double widthRatio = (double) maxWidth / (double) Math.max(1, castedLargeIcon.getWidth());
				double heightRatio = (double) maxHeight / (double) Math.max(1, castedLargeIcon.getHeight());
				double ratio = Math.min(widthRatio, heightRatio);
				int scaledWidth = (int) Math.ceil(ratio * castedLargeIcon.getWidth());
				int scaledHeight = (int) Math.ceil(ratio * castedLargeIcon.getHeight());
				castedLargeIcon = Bitmap.createScaledBitmap(castedLargeIcon, scaledWidth, scaledHeight, true);
			}
			largeIcon = castedLargeIcon;
		}
		final PageItem page = this.list.get(0);
		CharSequence contentText;
		// Descriptions longer than 5120 characters are cut to their first 5120, so 6000 characters
		// become 5120; a null description passes through unchanged.
		if (page.description != null && page.description.length() > 5120) {
			contentText = page.description.subSequence(0, 5120);
		}
		else {
			contentText = page.description;
		}
		// With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is kept
		// with its extras replaced; FLAG_IMMUTABLE states the mutability that newer platform
		// versions require to be given.
		final PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
				0, new Intent(this.context.getApplicationContext(), NotifyActivity.class),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		// FLAG_AUTO_CANCEL is read back below into setAutoCancel, so a tap removes the notification.
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		final NotificationManager mNotificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Per-action extras for platforms below API 20, where actions carry no extras of their
		// own; they are merged into the notification at the final build step.
		final ArrayList<Bundle> mActionExtrasList = new ArrayList<Bundle>();
		// Compat extras attached via setExtras only on the API 19 to 23 paths and merged by hand
		// below API 19; on API 24 and up they are not attached.
		final Bundle mExtras = new Bundle();
		Notification.Builder builder;
		// From API 26 the builder is bound to the notifyme channel, and the system only shows the
		// notification if that channel exists.
		if (Build.VERSION.SDK_INT >= 26) {
			builder = new Notification.Builder(context, "notifyme");
		}
		else {
			builder = new Notification.Builder(context);
		}
		// Most values come straight from the template, so vibrate, lights, deleteIntent and
		// contentView carry their defaults; the title, text, large icon and tap intent are the
		// ones supplied here.
		builder
		.setWhen(n.when)
		.setSmallIcon(n.icon, n.iconLevel)
		.setContent(n.contentView)
		.setTicker(n.tickerText, null)
		.setVibrate(n.vibrate)
		.setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
		.setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
		.setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
		.setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
		.setDefaults(n.defaults)
		.setContentTitle(title)
		.setContentText(contentText)
		.setContentInfo(null)
		.setContentIntent(pendingIntent)
		.setDeleteIntent(n.deleteIntent)
		.setFullScreenIntent(null, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
		.setLargeIcon(largeIcon)
		.setNumber(0)
		.setProgress(0, 0, false);
		if (Build.VERSION.SDK_INT < 21) {
			builder.setSound(n.sound, n.audioStreamType);
		}
		builder.setSubText(null)
		.setUsesChronometer(false)
		.setPriority(Notification.PRIORITY_DEFAULT);
		// Each action becomes a platform Notification.Action on API 20 and up, with its compat
		// settings written as builder calls where the version has them and as extras keys; below
		// 20 only a bare action and an extras bundle are kept.
		for (final Action action : actions) {
			if (Build.VERSION.SDK_INT >= 20) {
				Notification.Action.Builder actionBuilder;
				if (Build.VERSION.SDK_INT >= 23) {
					actionBuilder = new Notification.Action.Builder(null, null, null);
				}
				else {
					actionBuilder = new Notification.Action.Builder(0, null, null);
				}
				Bundle actionExtras = new Bundle();
				actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
				if (Build.VERSION.SDK_INT >= 24) {
					actionBuilder.setAllowGeneratedReplies(false);
				}
				actionExtras.putInt("android.support.action.semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
				if (Build.VERSION.SDK_INT >= 28) {
					actionBuilder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
				}
				if (Build.VERSION.SDK_INT >= 29) {
					actionBuilder.setContextual(false);
				}
				if (Build.VERSION.SDK_INT >= 31) {
					actionBuilder.setAuthenticationRequired(false);
				}
				actionExtras.putBoolean("android.support.action.showsUserInterface", false);
				actionBuilder.addExtras(actionExtras);
				builder.addAction(actionBuilder.build());
			}
			else {
				builder.addAction(0, null, null);
				final Bundle actionExtras = new Bundle((Bundle)null);
				actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
				mActionExtrasList.add(actionExtras);
			}
		}
		if (Build.VERSION.SDK_INT >= 17) {
			builder.setShowWhen(true);
		}
		if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
			final List<String> people2 = PeopleHelper.getNames(people);
			final List<String> additionalPeople = PeopleHelper.mergeNames(people2,
					mLegacyPeople);
			if (additionalPeople != null && !additionalPeople.isEmpty()) {
				mExtras.putStringArray("android.people", additionalPeople.toArray(
						new String[additionalPeople.size()]));
			}
		}
		if (Build.VERSION.SDK_INT >= 20) {
			builder.setLocalOnly(false)
			.setGroup(null)
			.setGroupSummary(false)
			.setSortKey(null);
		}
		Bundle wearExtras = null;
		if (Build.VERSION.SDK_INT >= 21) {
			builder.setCategory(null)
			.setColor(Notification.COLOR_DEFAULT)
			.setVisibility(Notification.VISIBILITY_PRIVATE)
			.setPublicVersion(null)
			.setSound(n.sound, n.audioAttributes);
			List<String> peopleList;
			// Below API 28, names from PeopleHelper over people and mLegacyPeople are added as
			// strings; from 28 only mLegacyPeople strings are added here, and people are added as
			// Person objects later.
			if (Build.VERSION.SDK_INT < 28) {
				peopleList = PeopleHelper.mergeNames(
						PeopleHelper.getNames(people),
						mLegacyPeople);
			}
			else {
				peopleList = mLegacyPeople;
			}
			if (peopleList != null && !peopleList.isEmpty()) {
				for (final String person : peopleList) {
					builder.addPerson(person);
				}
			}
			// Builds an invisible_actions bundle keyed by index as a string (0, 1 and so on),
			// placed under android.car.EXTENSIONS both in a nested copy used for setExtras and in
			// mExtras.
			if (external.size() > 0) {
				final Bundle extensions = new Bundle();
				Bundle existingExtensions = extensions
						.getBundle("android.car.EXTENSIONS");
				if (existingExtensions == null) {
					existingExtensions = new Bundle();
				}
				final Bundle mergedExtensions = new Bundle(
						existingExtensions);
				final Bundle invisibleActions = new Bundle();
				for (int i = 0; i < external.size(); ++i) {
					final String key = Integer.toString(i);
					final Bundle actionExtras2 = new Bundle();
					actionExtras2.putInt("icon", 0);
					actionExtras2.putCharSequence("title", null);
					actionExtras2.putParcelable("actionIntent", null);
					final Bundle actionExtras3 = new Bundle();
					actionExtras3.putBoolean("android.support.allowGeneratedReplies", false);
					actionExtras2.putBundle("extras", actionExtras3);
					actionExtras2.putParcelableArray("remoteInputs",
							ActionHelper.getRemoteInputs(null));
					actionExtras2.putBoolean("showsUserInterface", false);
					actionExtras2.putInt("semanticAction", 0);
					invisibleActions.putBundle(key, actionExtras2);
				}
				existingExtensions.putBundle("invisible_actions",
						invisibleActions);
				mergedExtensions.putBundle("invisible_actions",
						invisibleActions);
				extensions.putBundle("android.car.EXTENSIONS",
						existingExtensions);
				mExtras.putBundle("android.car.EXTENSIONS",
						mergedExtensions);
				wearExtras = extensions;
			}
		}
		// On API 24 and up setExtras replaces the extras with wearExtras, which stays null unless
		// the external branch above ran.
		if (Build.VERSION.SDK_INT >= 24) {
			builder.setExtras(wearExtras)
			.setRemoteInputHistory((CharSequence[])null);
		}
		if (Build.VERSION.SDK_INT >= 26) {
			builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
			.setSettingsText(null)
			.setShortcutId(null)
			.setTimeoutAfter(0L)
			.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
			// The channel id is a non-empty literal, so on API 26 and up this always clears
			// per-notification sound, defaults, lights and vibration, leaving them to the channel.
			if (!TextUtils.isEmpty("notifyme")) {
				builder.setSound(null)
				.setDefaults(0)
				.setLights(0, 0, 0)
				.setVibrate(null);
			}
		}
		if (Build.VERSION.SDK_INT >= 28) {
			for (final PersonCompat person2 : people) {
				builder.addPerson(PersonCompat.PersonConverter.toPerson(person2));
			}
		}
		if (Build.VERSION.SDK_INT >= 29) {
			builder.setAllowSystemGeneratedContextualActions(true);
			builder.setBubbleMetadata(null);
		}
		// How the collected extras reach the notification depends on the platform version
		Notification wearNotif;
		// API 24 and up build directly; 19 to 23 first attach mExtras, and 19 also stores the
		// action extras as a sparse array.
		if (Build.VERSION.SDK_INT >= 26) {
			wearNotif = builder.build();
		}
		else if (Build.VERSION.SDK_INT >= 24) {
			wearNotif = builder.build();
		}
		else if (Build.VERSION.SDK_INT >= 21) {
			builder.setExtras(mExtras);
			wearNotif = builder.build();
		}
		else if (Build.VERSION.SDK_INT >= 20) {
			builder.setExtras(mExtras);
			wearNotif = builder.build();
		}
		else if (Build.VERSION.SDK_INT >= 19) {
			final SparseArray<Bundle> actionExtrasMap = ActionHelper.toSparseArray(mActionExtrasList);
			if (actionExtrasMap != null) {
				mExtras.putSparseParcelableArray("android.support.actionExtras",
						actionExtrasMap);
			}
			builder.setExtras(mExtras);
			wearNotif = builder.build();
		}
		else {
			// Below API 19, extras are merged into the built notification, dropping mExtras keys
			// the notification already has; a key present in both keeps the notification's own
			// value.
			wearNotif = builder.build();
			final Bundle bundle = NotificationExtras.getNotificationExtras(
					wearNotif);
			final Bundle mergeBundle = new Bundle(mExtras);
			for (final String key2 : mExtras.keySet()) {
				if (bundle.containsKey(key2)) {
					mergeBundle.remove(key2);
				}
			}
			bundle.putAll(mergeBundle);
			final SparseArray<Bundle> mergedActionExtras = ActionHelper.toSparseArray(mActionExtrasList);
			if (mergedActionExtras != null) {
				NotificationExtras.getNotificationExtras(wearNotif)
				.putSparseParcelableArray("android.support.actionExtras",
						mergedActionExtras);
			}
		}
		// The fixed id 200 makes each post replace any notification this task posted earlier
		// instead of adding another.
		mNotificationManager.notify(200, wearNotif);
	}
}
