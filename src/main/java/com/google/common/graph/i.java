/*
 * Partially applies a graph helper as a Function: the graph c and value b are fixed at
 * construction and apply supplies the third argument. Kind 0 calls ImmutableNetwork.i; any other
 * kind calls ImmutableValueGraph.f.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class i implements Function {
    public final int a;
    public final Object c;
    public final Object b;

    public i(int kind, Object graph, Object value) {
        this.a = kind;
        this.c = graph;
        this.b = value;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                // c is cast to Network here and to ValueGraph below, so a graph of the wrong type
                // throws ClassCastException.
                return ImmutableNetwork.i((Network) this.c, this.b, input);
            default:
                return ImmutableValueGraph.f((ValueGraph) this.c, this.b, input);
        }
    }
}
