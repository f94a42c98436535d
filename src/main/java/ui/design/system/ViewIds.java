package ui.design.system;

import es.bridavia.tienda.R;

/**
 * The app's view id resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.id entry of the same name.
 */
public abstract class ViewIds {
    public static final int etPassword = R.id.etPassword;
    public static final int passwordStrengthBar = R.id.passwordStrengthBar;
    public static final int tilPassword = R.id.tilPassword;
    public static final int tvDayName = R.id.tvDayName;
    public static final int tvDayNumber = R.id.tvDayNumber;
}
