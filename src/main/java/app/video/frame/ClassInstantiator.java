/*
 * Builds objects by calling the held class's no-argument constructor through Class.newInstance,
 * letting its exceptions reach the caller.
 */
package app.video.frame;

public final class ClassInstantiator implements Instantiator {

  public final Class clazz;

  public ClassInstantiator(Class clazz) {
    this.clazz = clazz;
  }

  @Override
  public Object newInstance() throws IllegalAccessException, InstantiationException {
    return clazz.newInstance();
  }
}
