/*
 * Defers a graph computation behind a Supplier: kind a selects which static helper get calls,
 * passing the stored value b and owner c. The two-argument constructor fixes kind 2, which is the
 * AbstractBaseGraph.c path.
 */
package com.google.common.graph;

import com.google.common.base.Supplier;

public final class b_2 implements Supplier {
    public final Object c;
    public final Object b;
    public final int a;

    public b_2(AbstractBaseGraph abstractBaseGraph, Object value) {
        this.a = 2;
        this.c = abstractBaseGraph;
        this.b = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                // Cases 0 and 1 pass the value before the owner, while the default passes the
                // owner first, cast to AbstractBaseGraph.
                return AbstractBaseGraph.b(this.b, this.c);
            case 1:
                return AbstractNetwork.c(this.b, this.c);
            default:
                return AbstractBaseGraph.c((AbstractBaseGraph) this.c, this.b);
        }
    }

    public b_2(int kind, Object value, Object owner) {
        this.a = kind;
        this.b = value;
        this.c = owner;
    }
}
