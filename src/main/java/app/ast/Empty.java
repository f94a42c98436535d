/*
 * An AST node subclass with no fields, so it carries no data.
 */
package app.ast;

public final class Empty extends Node {
}
