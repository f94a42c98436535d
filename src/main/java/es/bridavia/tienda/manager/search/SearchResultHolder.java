package es.bridavia.tienda.manager.search;

import kotlin.jvm.functions.Function0;

public final class SearchResultHolder {
    public final Function0 data;

    /**
     * Wraps a single ActionThunk, stored unchanged in the data field.
     */
    public SearchResultHolder(Function0 actionThunk) {
        this.data = actionThunk;
    }

    /** Gives the language suffix of the search index ("es", "ca", ...). */
    public final Function0 getIndexSuffix() {
        return this.data;
    }
}
