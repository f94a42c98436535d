package androidx.fragment.app;

/**
 * A fragment transaction of the manager under the short names the app's files call: e puts a
 * fragment in a container (replacing what is there), d adds one (to a container or, with id 0,
 * without a view), c keeps the transaction on the back stack, i and j commit it.
 */
public final class a_2 {

    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public a_2 setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public a_2 e(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Adds the fragment; the last argument is the operation, 1 for add. */
    public void d(int containerViewId, Fragment fragment, String tag, int operation) {
        if (containerViewId == 0) {
            transaction.add(fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public a_2 c() {
        transaction.addToBackStack(null);
        return this;
    }

    public int i() {
        return transaction.commit();
    }

    /** Commits, allowing the state loss when the first flag is set. */
    public int j(boolean allowStateLoss, boolean unused) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
