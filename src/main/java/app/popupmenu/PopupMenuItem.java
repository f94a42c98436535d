package app.popupmenu;

import es.bridavia.tienda.R;

import kotlin.jvm.functions.Function0;

/**
 * One row of a list popup menu (the shopping list's header and line menus): its label, icon,
 * what a tap runs, and whether the menu closes after it (a shopping list line's "edit quantity"
 * keeps the menu open while the line is in the cart). Rows draw in the menu's text colour, enabled
 * and without a divider above. position orders the rows of a menu (lower first).
 */
public final class PopupMenuItem {
    public final String text;
    public final int iconRes;
    public final Function0 action;
    public final boolean dismissOnClick;
    public final boolean enabled;
    public final boolean showDivider;
    public final int colorRes;
    public final int position;

    public PopupMenuItem(String text, int iconRes, Function0 action, boolean dismissOnClick, int position) {
        this.text = text;
        this.iconRes = iconRes;
        this.action = action;
        this.dismissOnClick = dismissOnClick;
        this.enabled = true;
        this.showDivider = false;
        this.colorRes = R.color.black_100;
        this.position = position;
    }
}
