/*
 * Contract with one update method, implemented by PasswordStrengthBarUpdater to redraw a strength
 * bar.
 */
package app.ui.strength;

public interface StrengthUpdater {
    void update();
}
