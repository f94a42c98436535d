/*
 * Comparator for Kotlin property references that reads each property's name and returns whatever
 * com.amplitude.android.utilities.f_2.l gives for the two names.
 */
package app.diff;

import java.util.Comparator;

import kotlin.reflect.KProperty1;

public final class PropertyNameComparator implements Comparator {
    @Override
    public final int compare(final Object firstProperty, final Object secondProperty) {
        String firstName = ((KProperty1) firstProperty).getName();
        String secondName = ((KProperty1) secondProperty).getName();
        return com.amplitude.android.utilities.f_2.l(firstName, secondName);
    }
}
