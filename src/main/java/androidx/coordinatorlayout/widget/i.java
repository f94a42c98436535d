package androidx.coordinatorlayout.widget;

import com.mikepenz.aboutlibraries.entity.Library;

import java.util.Comparator;
import java.util.Locale;

/**
 * The licence list's order (kind 16): libraries by name, ignoring case. The app's comparator under
 * the name R8 gave it.
 */
public final class i implements Comparator<Object> {
    public final int kind;

    public i(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((Library) first).getName().toLowerCase(Locale.ROOT);
        String b = ((Library) second).getName().toLowerCase(Locale.ROOT);
        return a.compareTo(b);
    }
}
