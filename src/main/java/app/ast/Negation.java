/*
 * An AST node that wraps exactly one inner child node.
 */
package app.ast;

public final class Negation extends Node {
    public final Node inner;

    public Negation(Node inner) {
        this.inner = inner;
    }
}
