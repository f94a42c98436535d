/*
 * Holds groups of int identifiers as public constant arrays. Each array lists its values in
 * ascending numeric order, and several arrays share values.
 */
package app.styleables;

/**
 * Being abstract, the class cannot be instantiated; its arrays are read through static access.
 */
public abstract class StyleableIds {

    /**
     * Every value here also appears in fontAttrIds, which adds four more.
     */
    public static final int[] layoutAttrIds = new int[]{
            16843247, 16843248, 16843249, 2130969070, 2130969999, 2130970000
    };

    public static final int[] itemAttrIds = new int[]{
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969063, 2130969064,
            2130969065, 2130969069, 2130969702, 2130969775
    };

    /**
     * Its single value is also the last entry of borderAttrIds.
     */
    public static final int[] colorAttrIds = new int[]{
            2130970239
    };

    public static final int[] borderAttrIds = new int[]{
            16842930, 16843256, 2130969132, 2130969133, 2130970239
    };

    /**
     * Holds the same values as borderAttrIds without that array's final entry.
     */
    public static final int[] borderSubsetAttrIds = new int[]{
            16842930, 16843256, 2130969132, 2130969133
    };

    /**
     * The largest group, with 36 entries. Its value 16842994 is also the first entry of
     * gravityAttrIds.
     */
    public static final int[] textAttrIds = new int[]{
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968643, 2130968645,
            2130969055, 2130969059, 2130969116, 2130969118, 2130969259, 2130969310, 2130969316, 2130969352, 2130969388,
            2130969407, 2130969720, 2130969754, 2130969856, 2130969885, 2130969924, 2130969998, 2130970159, 2130970266
    };

    public static final int[] spacingAttrIds = new int[]{
            16843239, 2130969343, 2130969721
    };

    public static final int[] indicatorAttrIds = new int[]{
            16843039, 16843040, 2130969587, 2130969593
    };

    public static final int[] gravityAttrIds = new int[]{
            16842994, 16843062, 2130968636, 2130969630, 2130969853, 2130969899, 2130970234
    };

    public static final int[] fontAttrIds = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969070, 2130969999, 2130970000,
            2130970008, 2130970009
    };

    /**
     * Holds the same values in the same order as fontAttrIds but is a separate array object, so
     * writing an element of one does not change the other.
     */
    public static final int[] fontFamilyAttrIds = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969070, 2130969999, 2130970000,
            2130970008, 2130970009
    };
}
