package ui.kit.resources;

import es.bridavia.tienda.R;

/**
 * The app's layout resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.layout entry of the same name.
 */
public abstract class LayoutIds {
    public static final int design_system_text_input_clear_icon = R.layout.design_system_text_input_clear_icon;
}
