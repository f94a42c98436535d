package design.system.res;

import es.bridavia.tienda.R;

/**
 * The app's styleable resources under the names this package reads; each field is the
 * es.bridavia.tienda.R.styleable entry of the same name.
 */
public abstract class StyleableAttributes {
    public static final int[] DesignSystemSearchView = R.styleable.DesignSystemSearchView;
    public static final int DesignSystemSearchView_designSystem_elevation = R.styleable.DesignSystemSearchView_designSystem_elevation;
    public static final int DesignSystemSearchView_designSystem_hintText = R.styleable.DesignSystemSearchView_designSystem_hintText;
    public static final int DesignSystemSearchView_designSystem_mainButtonDrawable = R.styleable.DesignSystemSearchView_designSystem_mainButtonDrawable;
    public static final int DesignSystemSearchView_designSystem_searchEnabled = R.styleable.DesignSystemSearchView_designSystem_searchEnabled;
    public static final int DesignSystemSearchView_designSystem_secondaryButtonDrawable = R.styleable.DesignSystemSearchView_designSystem_secondaryButtonDrawable;
}
