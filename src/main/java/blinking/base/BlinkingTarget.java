package blinking.base;

/**
 * An entry point of the app's generated components: app.di.FragmentComponent implements it.
 * It declares no members.
 */
public interface BlinkingTarget {
}
