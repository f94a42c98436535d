package shared.ui.designsystem;

import es.bridavia.tienda.R;

/**
 * The app's colour resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.color entry of the same name.
 */
public abstract class ColorIds {
    public static final int design_system_chocolat_100 = R.color.design_system_chocolat_100;
}
