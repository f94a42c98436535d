package androidx.appcompat.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** A fragment manager's new transaction under its obfuscated name (the second argument is the null-checked receiver again). */
public final class n1_2 {
    private n1_2() {
    }

    public static FragmentTransaction f(FragmentManager manager, Object checked) {
        return manager.beginTransaction();
    }
}
