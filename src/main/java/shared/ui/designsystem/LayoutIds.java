package shared.ui.designsystem;

import es.bridavia.tienda.R;

/**
 * The app's layout resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.layout entry of the same name.
 */
public abstract class LayoutIds {
    public static final int design_system_quantity_controller = R.layout.design_system_quantity_controller;
}
