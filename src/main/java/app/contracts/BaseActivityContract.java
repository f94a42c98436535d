/*
 * Common abstract parent for activity-result contracts, adding nothing beyond its base class.
 */
package app.contracts;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class BaseActivityContract extends ActivityResultContract {
    public BaseActivityContract() {
        super();
    }
}
