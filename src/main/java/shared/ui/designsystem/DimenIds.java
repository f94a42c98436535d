package shared.ui.designsystem;

import es.bridavia.tienda.R;

/**
 * The app's dimension resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.dimen entry of the same name.
 */
public abstract class DimenIds {
    public static final int design_system_oval_v2_button_large_height = R.dimen.design_system_oval_v2_button_large_height;
    public static final int design_system_oval_v2_button_large_width = R.dimen.design_system_oval_v2_button_large_width;
    public static final int design_system_oval_v2_button_margin = R.dimen.design_system_oval_v2_button_margin;
}
