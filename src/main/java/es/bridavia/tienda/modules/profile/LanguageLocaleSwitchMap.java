/*
 * Builds, once at class load, a lookup from a LanguageLocale ordinal to a small case number:
 * ordinals 0, 1 and 3 get 1, 2 and 3, and every other slot keeps Java's default 0, which
 * LanguagePresenter treats like any unmapped value.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.model.language.LanguageLocale;

/**
 * Maps {@link LanguageLocale} ordinals to the case numbers used by {@link LanguagePresenter}.
 */
public abstract class LanguageLocaleSwitchMap {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$language$LanguageLocale;

    static {
        int[] mapping = new int[LanguageLocale.values().length];
        try {
            LanguageLocale locale = LanguageLocale.SPANISH;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LanguageLocale locale = LanguageLocale.SPANISH;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LanguageLocale locale = LanguageLocale.SPANISH;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$model$language$LanguageLocale = mapping;
    }
}
