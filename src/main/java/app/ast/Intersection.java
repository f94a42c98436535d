/*
 * An AST node that combines several child nodes and keeps them in a single flat list, which
 * getChildren returns directly.
 */
package app.ast;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Intersection extends Node implements ChildrenProvider {
    public final ArrayList<Node> items;

    public Intersection(List<? extends Node> items) {
        // Nested intersections are flattened into this one
        ArrayList<Node> flat = new ArrayList<>();
        for (Node n : items) {
            if (n instanceof Intersection) {
                // Only one level is unpacked here, but a nested Intersection was already flattened
                // when it was built, so the result stays one level deep as long as its public
                // items list was not changed afterwards.
                CollectionsKt.addAll(flat, ((Intersection) n).getChildren());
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
