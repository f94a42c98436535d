/*
 * Final class implementing MOAnalyticsEventContract that declares no members of its own.
 */
package analytics3;

public final class MOAnalyticsEventAdapter implements MOAnalyticsEventContract {
}
