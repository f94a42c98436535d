package overlays;

/**
 * An entry point of the app's generated components: app.di.AppComponentImpl implements it.
 * It declares no members.
 */
public interface OverlayDialogInjector {
}
