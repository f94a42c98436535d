package design.system.res;

import es.bridavia.tienda.R;

/**
 * The app's layout resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.layout entry of the same name.
 */
public abstract class LayoutIds {
    public static final int design_system_grid_quantity_controller_new = R.layout.design_system_grid_quantity_controller_new;
    public static final int design_system_list_quantity_controller_new = R.layout.design_system_list_quantity_controller_new;
    public static final int design_system_loading_view = R.layout.design_system_loading_view;
    public static final int design_system_password_strength_bar = R.layout.design_system_password_strength_bar;
    public static final int design_system_search_view = R.layout.design_system_search_view;
}
