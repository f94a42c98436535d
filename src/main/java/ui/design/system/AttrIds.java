package ui.design.system;

import es.bridavia.tienda.R;

/**
 * The app's attribute resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.attr entry of the same name.
 */
public abstract class AttrIds {
    public static final int designSystem_is_today = R.attr.designSystem_is_today;
}
