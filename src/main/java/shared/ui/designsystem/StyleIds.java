package shared.ui.designsystem;

import es.bridavia.tienda.R;

/**
 * The app's style resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.style entry of the same name.
 */
public abstract class StyleIds {
    public static final int DesignSystemTheme_Font_Headline1M18 = R.style.DesignSystemTheme_Font_Headline1M18;
}
