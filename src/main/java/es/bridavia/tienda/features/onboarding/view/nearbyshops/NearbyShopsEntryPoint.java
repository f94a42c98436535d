/*
 * Empty interface that kind 0 of the base fragment casts its generated component to.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops;

public interface NearbyShopsEntryPoint {
}
