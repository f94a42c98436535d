package es.bridavia.tienda.repository.remoteconfig;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

/**
 * Type 0 logs experiment exposure. Any other type marks remote config as loaded.
 */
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
                v7.d_2 experiment = (v7.d_2) obj;
                v7.e_2 result = (v7.e_2) obj2;
                experiment.getClass();
                result.getClass();
                v7.o value = result.c;
                // A variation value that is not a string, or a null string, is sent as an empty
                // variation_id.
                v7.m_2 stringValue = value instanceof v7.m_2 ? (v7.m_2) value : null;
                if (stringValue == null || (str = stringValue.a) == null) {
                    str = "";
                }
                String experimentKey = experiment.a;
                experimentKey.getClass();
                this.manager.analyticsTracker.trackEvent("shop-experiment-metrics", MapsKt.Q(new Pair("experiment_id", experimentKey), new Pair("variation_id", str)));
                break;
            default:
                ((Boolean) obj).getClass();
                y7.a_2 error = (y7.a_2) obj2;
                // Loading is flagged complete whatever the flag or error says, so completion does
                // not imply success.
                this.manager.configLoaded.j(null, Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
