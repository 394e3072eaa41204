/*
 * Returns the extras Bundle of a Notification. On API 19 and later it reads the public field
 * directly. On older platforms it looks up the declared extras field by reflection once, caches it
 * in ActionHelper.extrasField, and creates and stores an empty Bundle when the field holds null.
 * All reflective work runs under ActionHelper.lock, and the first failure sets
 * ActionHelper.extrasUnavailable so later calls return null without retrying.
 */
package app.compat;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;

public class NotificationExtras {

    public static Bundle getNotificationExtras(final Notification notification) {
        if (Build.VERSION.SDK_INT >= 19) {
            return notification.extras;
        }
        // Older platforms: read the hidden Notification.extras field via reflection
        synchronized (ActionHelper.lock) {
            // Once a lookup has failed, every later call returns null straight away.
            if (ActionHelper.extrasUnavailable) {
                return null;
            }
            try {
                if (ActionHelper.extrasField == null) {
                    final Field extrasField = Notification.class.getDeclaredField("extras");
                    if (!Bundle.class.isAssignableFrom(extrasField.getType())) {
                        Log.e("NotificationCompat", "Notification.extras field is not of type Bundle");
                        ActionHelper.extrasUnavailable = true;
                        return null;
                    }
                    extrasField.setAccessible(true);
                    ActionHelper.extrasField = extrasField;
                }
                Bundle extras = (Bundle) ActionHelper.extrasField.get(notification);
                // A missing Bundle is created and written back into the notification, so entries a
                // caller adds stay with it.
                if (extras == null) {
                    extras = new Bundle();
                    ActionHelper.extrasField.set(notification, extras);
                }
                return extras;
            } catch (IllegalAccessException e) {
                Log.e("NotificationCompat", "Unable to access notification extras", e);
            } catch (NoSuchFieldException e2) {
                Log.e("NotificationCompat", "Unable to access notification extras", e2);
            }
            ActionHelper.extrasUnavailable = true;
            return null;
        }
    }

    public static class Action {
    }
}
