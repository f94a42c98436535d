// Stand-in for the state binder base of Icepick (frankiesardo:icepick, not served by Maven Central):
// only the members the app calls. Its generated Foo$$Icepick classes save and restore Foo's fields.
package state;

import android.os.Bundle;

public abstract class StateBinder {

    public abstract void save(Object target, Bundle state);

    public abstract void restore(Object target, Bundle state);
}
