/*
 * Flattens PersonCompat entries into strings and merges two such lists, preserving order.
 */
package app.compat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The people of a notification as the plain strings that platforms before API 28 take.
 */
public class PeopleHelper {
    /** Each person's uri, or "name:" and the name when it has no uri. */
    public static List<String> getNames(final List<PersonCompat> people) {
        if (people == null) {
            return null;
        }
        final List<String> names = new ArrayList<String>(people.size());
        for (final PersonCompat person : people) {
            if (person.uri != null) {
                names.add(person.uri);
            } else {
                // With neither uri nor name the entry is null, so the result always has one slot
                // per person.
                names.add(person.name == null ? null : "name:" + person.name);
            }
        }
        return names;
    }

    /** Both lists in one, in order, each name once; a null list adds nothing. */
    public static List<String> mergeNames(final List<String> first, final List<String> second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // Duplicates are dropped only on this path: [a, b] and [b, c] give [a, b, c]. When either
        // list is null, the other list is returned as is, repeats and all, without being copied.
        final LinkedHashSet<String> merged = new LinkedHashSet<String>(first);
        merged.addAll(second);
        return new ArrayList<String>(merged);
    }
}
