/*
 * Keeps a single ComponentProvider in a final field set by its constructor.
 */
package app.di;

public final class ComponentProviderHandle
{
  public final ComponentProvider component;
  
  public ComponentProviderHandle(ComponentProvider component)
  {
    this.component = component;
  }
}
