package es.bridavia.tienda;

/**
 * The app's view id resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.id entry of the same name.
 */
public abstract class ViewIds {
    public static final int btnLogin = R.id.btnLogin;
    public static final int floatingSearchView = R.id.floatingSearchView;
    public static final int toolbar = R.id.toolbar;
    public static final int tvEmptyViewSubtitle = R.id.tvEmptyViewSubtitle;
    public static final int tvEmptyViewTitle = R.id.tvEmptyViewTitle;
}
