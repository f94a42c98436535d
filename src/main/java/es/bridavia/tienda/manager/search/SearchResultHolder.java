package es.bridavia.tienda.manager.search;

import app.actions.ActionThunk;

public final class SearchResultHolder {
    public final ActionThunk data;

    /**
     * Wraps a single ActionThunk, stored unchanged in the data field.
     */
    public SearchResultHolder(ActionThunk actionThunk) {
        this.data = actionThunk;
    }
}
