/*
 * Immutable set of four padding values, captured from a view before window insets are added.
 */
package ui.window;

public final class Padding2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Padding2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
