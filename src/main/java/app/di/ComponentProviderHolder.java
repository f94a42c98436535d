/*
 * Stores one ComponentProvider, assigned once in the constructor and never changed.
 */
package app.di;

public final class ComponentProviderHolder
{
  public final ComponentProvider component;
  
  public ComponentProviderHolder(ComponentProvider component)
  {
    this.component = component;
  }
}
