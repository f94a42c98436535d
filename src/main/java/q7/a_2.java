package q7;

import rootcheck.RootPaths;

/** The folders searched for a root binary (RootBeer's list, see rootcheck.RootPaths). */
public final class a_2 {

    private a_2() {
    }

    public static String[] a() {
        return RootPaths.getSuSearchPaths();
    }
}
