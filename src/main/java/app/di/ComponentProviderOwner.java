/*
 * Wraps one ComponentProvider reference, given at construction and kept final.
 */
package app.di;

public final class ComponentProviderOwner
{
  public final ComponentProvider component;
  
  public ComponentProviderOwner(ComponentProvider component)
  {
    this.component = component;
  }
}
