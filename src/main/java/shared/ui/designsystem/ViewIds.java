package shared.ui.designsystem;

import es.bridavia.tienda.R;

/**
 * The app's view id resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.id entry of the same name.
 */
public abstract class ViewIds {
    public static final int addButton = R.id.addButton;
    public static final int decreaseQuantityButton = R.id.decreaseQuantityButton;
    public static final int increaseQuantityButton = R.id.increaseQuantityButton;
    public static final int removeButton = R.id.removeButton;
    public static final int removeButtonIcon = R.id.removeButtonIcon;
}
