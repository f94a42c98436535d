package app.attrs;

// Attribute resource ids.
public abstract class AttrIds {
    /**
     * Fixed two-entry array; element order stays exactly as written here.
     */
    public static final int[] attributeIds = {2130968579, 2130968580};
}
