/*
 * An AST node that combines several child nodes and keeps them in a single flat list, which
 * getChildren returns directly.
 */
package app.ast;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Union extends Node implements ChildrenProvider {
    public final ArrayList<Node> items;

    public Union(List<? extends Node> items) {
        // Nested unions are flattened into this one
        ArrayList<Node> flat = new ArrayList<>();
        for (Node n : items) {
            if (n instanceof Union) {
                // Only one level is unpacked here, but a nested Union was already flattened when
                // it was built, so the list stays one level deep unless its public items were
                // changed afterwards.
                CollectionsKt.addAll(flat, ((Union) n).getChildren());
            } else {
                flat.add(n);
            }
        }
        this.items = flat;
    }

    @Override
    public List<Node> getChildren() {
        return this.items;
    }
}
