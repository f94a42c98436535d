package design.system.res;

import es.bridavia.tienda.R;

/**
 * The app's view id resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.id entry of the same name.
 */
public abstract class ViewIds {
    public static final int btnMain = R.id.btnMain;
    public static final int btnSecondary = R.id.btnSecondary;
    public static final int cvRootView = R.id.cvRootView;
    public static final int etSearch = R.id.etSearch;
    public static final int progressBar = R.id.progressBar;
}
