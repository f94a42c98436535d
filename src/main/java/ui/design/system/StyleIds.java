package ui.design.system;

import es.bridavia.tienda.R;

/**
 * The app's style resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.style entry of the same name.
 */
public abstract class StyleIds {
    public static final int DesignSystemTheme_TextInputLayout_Password_High = R.style.DesignSystemTheme_TextInputLayout_Password_High;
    public static final int DesignSystemTheme_TextInputLayout_Password_Invalid = R.style.DesignSystemTheme_TextInputLayout_Password_Invalid;
    public static final int DesignSystemTheme_TextInputLayout_Password_InvalidCharacters = R.style.DesignSystemTheme_TextInputLayout_Password_InvalidCharacters;
    public static final int DesignSystemTheme_TextInputLayout_Password_Low = R.style.DesignSystemTheme_TextInputLayout_Password_Low;
}
