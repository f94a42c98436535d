package results;

import android.os.Bundle;

/**
 * What receives a fragment result's bundle: ResultConsumer kind 6 hands the bundle on unchanged.
 */
public interface BundleResultHandler {
    void invoke(Bundle result);
}
