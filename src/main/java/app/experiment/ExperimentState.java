package app.experiment;

import com.google.gson.Gson;

/**
 * A small holder two parts of the cart hand around: the Gson that reads carts a former version
 * stored on the device (CartStorage, CartDiskDatasourceImpl), and the cart list view whose lines
 * are swiped (SwipeItemTouchCallback reads it as owner).
 */
public final class ExperimentState {
    public final Object owner;
    public final Gson gson;

    public ExperimentState(Gson gson) {
        this.owner = null;
        this.gson = gson;
    }

    public ExperimentState(Object owner) {
        this.owner = owner;
        this.gson = null;
    }

    public final Gson getGson() {
        return gson;
    }
}
