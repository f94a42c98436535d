/*
 * Empty marker interface; code 10 in ActivityInjectorListener casts a generated component to it.
 */
package app.ui.inject;

public interface ActivityMarker {
}
