/*
 * Holds a fixed array of theme attribute ids for styling library-list screens.
 */
package app.baggage;

import es.bridavia.tienda.R;

public abstract class StyleableIds {
    /**
     * Eight attribute ids; any code indexing into this array relies on this order.
     */
    public static final int[] attrIds = {R.attr.aboutLibrariesCardBackground, R.attr.aboutLibrariesDescriptionDivider,
            R.attr.aboutLibrariesDescriptionText, R.attr.aboutLibrariesDescriptionTitle, R.attr.aboutLibrariesOpenSourceDivider,
            R.attr.aboutLibrariesOpenSourceText, R.attr.aboutLibrariesOpenSourceTitle, R.attr.aboutLibrariesSpecialButtonText};
}
