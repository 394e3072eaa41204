/*
 * Converts between the platform Person and PersonCompat, a plain field holder filled from a
 * PersonData. fromPerson copies each property of a Person and translates its Icon into an
 * IconCompat according to the icon's type. toPerson rebuilds a Person through Person.Builder and
 * converts the IconCompat back with toIcon. Both directions carry the same six properties: name,
 * icon, uri, key, the bot flag and importance.
 */
package app.compat;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    /**
     * Copies all six fields from the holder; later changes to data do not reach this object, but
     * the icon reference is shared.
     */
    public PersonCompat(final PersonData data) {
        this.name = data.name;
        this.icon = data.icon;
        this.uri = data.uri;
        this.key = data.key;
        this.bot = data.bot;
        this.important = data.important;
    }

    /**
     * Mutable holder that is filled field by field before it is passed to the PersonCompat
     * constructor.
     */
    public static class PersonData {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean bot;
        public boolean important;
    }

    public static class PersonConverter {
        public static PersonCompat fromPerson(final Person person) {
            final PersonData personData = new PersonData();
            personData.name = person.getName();
            // Stays null when the Person has no icon, so personData.icon ends up null.
            IconCompat fromIcon = null;
            if (person.getIcon() != null) {
                final Icon icon = person.getIcon();
                // The icon type is public from API 28, a hidden method before that
                int intValue;
                if (Build.VERSION.SDK_INT >= 28) {
                    intValue = icon.getType();
                } else {
                    // The reflective call returns the same int as getType; any failure is logged
                    // and yields -1, which falls through to the default branch.
                    try {
                        intValue = (int) icon.getClass().getMethod("getType").invoke(icon);
                    }
                    catch (IllegalAccessException ex) {
                        Log.e("IconCompat", "Unable to get icon type " + icon, ex);
                        intValue = -1;
                    }
                    catch (InvocationTargetException ex2) {
                        Log.e("IconCompat", "Unable to get icon type " + icon, ex2);
                        intValue = -1;
                    }
                    catch (NoSuchMethodException ex3) {
                        Log.e("IconCompat", "Unable to get icon type " + icon, ex3);
                        intValue = -1;
                    }
                }

                // Types 6, 4 and 2 are rebuilt from the icon's URI or its resource package and id,
                // and every other type, including -1, goes through createFromIcon; for example, a
                // type 4 icon becomes createWithContentUri of its URI string.
                switch (intValue) {
                    case 6: {
                        final Uri parse = icon.getUri();
                        // Dereferencing the URI and its string makes a null value fail here with a
                        // NullPointerException.
                        parse.getClass();
                        final String s = parse.toString();
                        s.getClass();
                        fromIcon = IconCompat.createWithAdaptiveBitmapContentUri(s);
                        break;
                    }
                    case 4: {
                        final Uri parse2 = icon.getUri();
                        parse2.getClass();
                        final String s2 = parse2.toString();
                        s2.getClass();
                        fromIcon = IconCompat.createWithContentUri(s2);
                        break;
                    }
                    case 2: {
                        // No Resources object is passed, so only the package name and resource id
                        // are carried over.
                        fromIcon = IconCompat.createWithResource(null, icon.getResPackage(), icon.getResId());
                        break;
                    }
                    default: {
                        fromIcon = IconCompat.createFromIcon(icon);
                        break;
                    }
                }
            }
            personData.icon = fromIcon;
            personData.uri = person.getUri();
            personData.key = person.getKey();
            personData.bot = person.isBot();
            personData.important = person.isImportant();
            return new PersonCompat(personData);
        }

        public static Person toPerson(final PersonCompat personCompat) {
            final Person.Builder builder = new Person.Builder().setName(personCompat.name);
            final IconCompat icon = personCompat.icon;
            // A null icon is passed to setIcon as null instead of being converted.
            return builder.setIcon((icon != null) ? icon.toIcon() : null).setUri(personCompat.uri).setKey(personCompat.key).setBot(personCompat.bot).setImportant(personCompat.important).build();
        }
    }
}
