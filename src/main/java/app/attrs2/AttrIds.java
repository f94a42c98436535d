/*
 * Exposes two static int arrays, emojiAttrs and emojiTextAttrs, that the static initializer fills
 * once when the class loads. The class is abstract, so code reads the arrays directly without
 * creating an instance.
 */
package app.attrs2;

public abstract class AttrIds {

    public static final int[] emojiAttrs;
    public static final int[] emojiTextAttrs;

    static {
        emojiAttrs = new int[]{2130969391, 2130969969};
        emojiTextAttrs = new int[]{
                16842931,
                2130969412,
                2130969413,
                2130969414,
                2130969463,
                2130969476,
                2130969477
        };
    }
}
