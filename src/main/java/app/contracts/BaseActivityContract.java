package app.contracts;

import activityresult.ActivityResultContract;

/**
 * Fixes the superclass constructor argument to 0 for every subclass.
 */
public abstract class BaseActivityContract extends ActivityResultContract {
    public BaseActivityContract() {
        super(0);
    }
}
