/*
 * Offers one static SharedInstance and inherits the holder's static tracker field.
 */
package app.window;

public final class SharedInstance extends InstanceHolder {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
