package analytics3;

/**
 * Marker for the MO analytics tracker's clock (MOAnalyticsEventAdapter); the tracker asks it for
 * nothing more.
 */
public interface MOAnalyticsEventContract {
}
