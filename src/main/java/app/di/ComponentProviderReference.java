/*
 * Holds the ComponentProvider it is built with, in one final field.
 */
package app.di;

public final class ComponentProviderReference
{
  public final ComponentProvider component;
  
  public ComponentProviderReference(ComponentProvider component)
  {
    this.component = component;
  }
}
