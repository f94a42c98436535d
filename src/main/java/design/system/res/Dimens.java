package design.system.res;

import es.bridavia.tienda.R;

/**
 * The app's dimension resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.dimen entry of the same name.
 */
public abstract class Dimens {
    public static final int design_system_search_toolbar_height = R.dimen.design_system_search_toolbar_height;
    public static final int design_system_search_view_elevation = R.dimen.design_system_search_view_elevation;
}
