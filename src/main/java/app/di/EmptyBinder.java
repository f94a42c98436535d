/*
 * Has no members; it only implements the view-model entry point and marker.
 */
package app.di;

import app.component.ComponentMarker;
import app.viewmodel.ViewModelEntryPoint;

public final class EmptyBinder
  implements ViewModelEntryPoint, ComponentMarker
{}
