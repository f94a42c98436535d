package ui.kit.resources;

import es.bridavia.tienda.R;

/**
 * The app's style resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.style entry of the same name.
 */
public abstract class StyleIds {
    public static final int DesignSystemTheme_TextInputLayout = R.style.DesignSystemTheme_TextInputLayout;
    public static final int DesignSystemTheme_TextInputLayout_Error = R.style.DesignSystemTheme_TextInputLayout_Error;
}
