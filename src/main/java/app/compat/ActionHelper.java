/*
 * Converts notification inputs into plain bundles. getRemoteInputs turns each RemoteInput into a
 * keyed bundle, and toSparseArray packs a list of bundles by position, skipping nulls. The static
 * lock, field and flag hold process-wide state that neither method here touches.
 */
package app.compat;

import android.app.RemoteInput;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Shared state for reading notification extras on old platforms, and the conversions of action
 * extras into the forms that a notification carries.
 */
public class ActionHelper {
    public static final Object lock = new Object();
    public static Field extrasField;
    public static boolean extrasUnavailable;

    /** One bundle per remote input, or null for no inputs. */
    public static Bundle[] getRemoteInputs(final RemoteInput[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        // The result has the same length and order as the input, so bundle i describes
        // remoteInputs[i], and an empty array yields an empty array, not null.
        final Bundle[] bundles = new Bundle[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            final Bundle bundle = new Bundle();
            bundle.putString("resultKey", remoteInputs[i].getResultKey());
            bundle.putCharSequence("label", remoteInputs[i].getLabel());
            bundle.putCharSequenceArray("choices", remoteInputs[i].getChoices());
            bundle.putBoolean("allowFreeFormInput", remoteInputs[i].getAllowFreeFormInput());
            bundle.putBundle("extras", remoteInputs[i].getExtras());
            bundles[i] = bundle;
        }
        return bundles;
    }

    /** The non-null bundles keyed by their index in the list, or null when there is none. */
    public static SparseArray<Bundle> toSparseArray(final List<Bundle> list) {
        // The array is created on the first non-null entry, so an empty list or one of only nulls
        // returns null. Entries keep their list positions, so [null, b, null, c] becomes {1: b, 3:
        // c}.
        SparseArray<Bundle> array = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                if (array == null) {
                    array = new SparseArray<Bundle>();
                }
                array.put(i, list.get(i));
            }
        }
        return array;
    }
}
