/*
 * Gson exclusion rule that drops fields declared by java.util.Observable and any class nested
 * inside it. A null argument is never skipped.
 */
package app.serialization2;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.Observable;

public final class ObservableExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        if (clazz == null) return false;
        // A top-level class has no declaring class, so Observable itself and its subclasses are
        // not skipped here. Only their inherited Observable fields are skipped, through
        // shouldSkipField.
        final Class<?> declaringClass = clazz.getDeclaringClass();
        return declaringClass != null && declaringClass.equals(Observable.class);
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        if (f == null) return false;
        final Class<?> declaringClass = f.getDeclaringClass();
        return declaringClass != null && declaringClass.equals(Observable.class);
    }
}
