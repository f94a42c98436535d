package app.baggage;

public abstract class StyleableIds {
    /**
     * Shared mutable array, so a write to any element is seen by every reader.
     */
    public static final int[] attrIds = {2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588};
}
