package app.velritia.glue;

/**
 * An entry point of the app's generated components: app.di.FragmentComponent implements it.
 * It declares no members.
 */
public interface OrderLinesGlueF {
}
