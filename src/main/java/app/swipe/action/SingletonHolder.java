/*
 * Class with no state whose only shared instance is exposed through INSTANCE, created when the
 * class is initialized.
 */
package app.swipe.action;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
