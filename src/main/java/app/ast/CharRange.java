/*
 * An AST node that stores a character span as two fixed bounds, low and high.
 */
package app.ast;

public final class CharRange extends Node {
    public final char low;
    public final char high;

    public CharRange(char low, char high) {
        this.low = low;
        this.high = high;
    }
}
