package ui.design.system;

import es.bridavia.tienda.R;

/**
 * The app's styleable resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.styleable entry of the same name.
 */
public abstract class StyleableAttributes {
    public static final int[] DesignSystemPasswordEditText = R.styleable.DesignSystemPasswordEditText;
    public static final int DesignSystemPasswordEditText_designSystem_passwordEmptyError = R.styleable.DesignSystemPasswordEditText_designSystem_passwordEmptyError;
    public static final int DesignSystemPasswordEditText_designSystem_passwordHint = R.styleable.DesignSystemPasswordEditText_designSystem_passwordHint;
    public static final int DesignSystemPasswordEditText_designSystem_strengthHighHint = R.styleable.DesignSystemPasswordEditText_designSystem_strengthHighHint;
    public static final int DesignSystemPasswordEditText_designSystem_strengthInvalidCharactersHint = R.styleable.DesignSystemPasswordEditText_designSystem_strengthInvalidCharactersHint;
    public static final int DesignSystemPasswordEditText_designSystem_strengthInvalidHint = R.styleable.DesignSystemPasswordEditText_designSystem_strengthInvalidHint;
    public static final int DesignSystemPasswordEditText_designSystem_strengthLowHint = R.styleable.DesignSystemPasswordEditText_designSystem_strengthLowHint;
}
