/*
 * Exposes the quantity controller's custom attribute set to code in this package, so the
 * controller can read the add button's text and text appearance and the buttons' height, width and
 * margin from a layout's attributes.
 */
package shared.ui.designsystem;

import es.bridavia.tienda.R;

/**
 * The app's styleable resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.styleable entry of the same name.
 */
public abstract class StyleableAttributes {
    /**
     * The array to pass to obtainStyledAttributes; the int fields below are positions in the
     * resulting TypedArray, not attribute ids.
     */
    public static final int[] DesignSystemQuantityController = R.styleable.DesignSystemQuantityController;
    public static final int DesignSystemQuantityController_designSystem_addButtonText = R.styleable.DesignSystemQuantityController_designSystem_addButtonText;
    public static final int DesignSystemQuantityController_designSystem_addButtonTextAppearance = R.styleable.DesignSystemQuantityController_designSystem_addButtonTextAppearance;
    public static final int DesignSystemQuantityController_designSystem_buttonHeight = R.styleable.DesignSystemQuantityController_designSystem_buttonHeight;
    public static final int DesignSystemQuantityController_designSystem_buttonMargin = R.styleable.DesignSystemQuantityController_designSystem_buttonMargin;
    public static final int DesignSystemQuantityController_designSystem_buttonWidth = R.styleable.DesignSystemQuantityController_designSystem_buttonWidth;
}
