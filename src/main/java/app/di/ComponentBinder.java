/*
 * Carries one AppComponent, fixed at construction, and implements the suggestions entry-point,
 * injector and marker interfaces without adding behaviour.
 */
package app.di;

import app.component.ComponentMarker;
import suggestions.SuggestionsEntryPoint;
import suggestions.SuggestionsInjector;

public final class ComponentBinder
  implements ComponentMarker, SuggestionsEntryPoint, SuggestionsInjector
{
  public final AppComponent component;
  
  public ComponentBinder(AppComponent component)
  {
    this.component = component;
  }
}
