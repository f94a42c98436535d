package ui.design.system;

import es.bridavia.tienda.R;

/**
 * The app's layout resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.layout entry of the same name.
 */
public abstract class LayoutIds {
    public static final int design_system_day_selector_item = R.layout.design_system_day_selector_item;
    public static final int design_system_password_edit_text = R.layout.design_system_password_edit_text;
}
