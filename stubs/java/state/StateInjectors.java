// Stand-in for Icepick's entry point (frankiesardo:icepick, not served by Maven Central): finds the
// generated Foo$$Icepick binder of an object's class (or of the nearest superclass that has one); a
// class without one gets a binder that does nothing.
package state;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class StateInjectors {

    private static final StateBinder NONE = new StateBinder() {
        @Override
        public void save(Object target, Bundle state) {
        }

        @Override
        public void restore(Object target, Bundle state) {
        }
    };

    private static final Map<Class<?>, StateBinder> BINDERS = new HashMap<>();

    private StateInjectors() {
    }

    public static synchronized StateBinder injectorFor(Object target) {
        return binderOf(target.getClass());
    }

    private static StateBinder binderOf(Class<?> type) {
        StateBinder binder = BINDERS.get(type);
        if (binder == null) {
            if (type == null || type == Object.class || type.getName().startsWith("android")) {
                return NONE;
            }
            try {
                binder = (StateBinder) Class.forName(type.getName() + "$$Icepick", true, type.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                binder = binderOf(type.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make the state binder of " + type.getName(), e);
            }
            BINDERS.put(type, binder);
        }
        return binder;
    }
}
