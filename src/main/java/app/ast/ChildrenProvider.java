/*
 * Lets composite AST nodes expose their child nodes as one list.
 */
package app.ast;

import java.util.List;

public interface ChildrenProvider {
    List<Node> getChildren();
}
