/*
 * Serves two GrowthBook callbacks for GrowthBookExperimentManager, chosen by type. Type 0 takes an
 * experiment and its result and sends a shop-experiment-metrics analytics event. Any other type
 * takes a flag and an error and marks the configuration as loaded.
 */
package es.bridavia.tienda.repository.remoteconfig;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.sdk.growthbook.model.GBExperiment;
import com.sdk.growthbook.model.GBExperimentResult;
import com.sdk.growthbook.model.GBString;
import com.sdk.growthbook.model.GBValue;
import com.sdk.growthbook.utils.GBError;

public final class ExperimentMetricsReporter implements Function2 {
    public final int type;
    public final GrowthBookExperimentManager manager;

    public ExperimentMetricsReporter(GrowthBookExperimentManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (this.type) {
            case 0:
                GBExperiment experiment = (GBExperiment) obj;
                GBExperimentResult result = (GBExperimentResult) obj2;
                // Both getClass() calls are null checks on the experiment and its result.
                experiment.getClass();
                result.getClass();
                GBValue value = result.getValue();
                GBString stringValue = value instanceof GBString ? (GBString) value : null;
                // A value that is not a GBString, or a GBString holding null, becomes an empty
                // variation_id, so the event is still sent.
                if (stringValue == null || (str = stringValue.getValue()) == null) {
                    str = "";
                }
                String experimentKey = experiment.getKey();
                // A null experiment key throws NullPointerException here, so nothing is tracked
                // for that experiment.
                experimentKey.getClass();
                this.manager.analyticsTracker.trackEvent("shop-experiment-metrics", kotlin.collections.MapsKt.mapOf(new Pair("experiment_id", experimentKey), new Pair("variation_id", str)));
                break;
            default:
                ((Boolean) obj).getClass();
                GBError error = (GBError) obj2;
                // configLoaded becomes true whatever the flag or error say, so a failed load also
                // counts as loaded.
                this.manager.configLoaded.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
