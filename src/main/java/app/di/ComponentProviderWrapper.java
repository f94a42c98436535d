/*
 * Keeps the given ComponentProvider in a public final field, unchanged.
 */
package app.di;

public final class ComponentProviderWrapper
{
  public final ComponentProvider component;
  
  public ComponentProviderWrapper(ComponentProvider component)
  {
    this.component = component;
  }
}
