package ui.kit.resources;

import es.bridavia.tienda.R;

/**
 * The app's styleable resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.styleable entry of the same name.
 */
public abstract class StyleableAttributes {
    public static final int[] DesignSystemTextInputLayout = R.styleable.DesignSystemTextInputLayout;
    public static final int DesignSystemTextInputLayout_designSystem_clearButtonContentDescription = R.styleable.DesignSystemTextInputLayout_designSystem_clearButtonContentDescription;
    public static final int DesignSystemTextInputLayout_designSystem_clearButtonDrawable = R.styleable.DesignSystemTextInputLayout_designSystem_clearButtonDrawable;
    public static final int DesignSystemTextInputLayout_designSystem_clearButtonEnabled = R.styleable.DesignSystemTextInputLayout_designSystem_clearButtonEnabled;
    public static final int DesignSystemTextInputLayout_designSystem_clearButtonTint = R.styleable.DesignSystemTextInputLayout_designSystem_clearButtonTint;
}
