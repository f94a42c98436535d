/*
 * An AST node that holds one piece of text, unchanged.
 */
package app.ast;

public final class Literal extends Node {
    public final String text;

    public Literal(String text) {
        this.text = text;
    }
}
