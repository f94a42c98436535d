/*
 * Pairs a list of items with a transform function as one pipeline step; both are stored as given.
 */
package app.pipeline;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListTransform implements Step {
  public final Function1 transform;
  public final List items;

  public ListTransform(List items, Function1 transform) {
    this.transform = transform;
    this.items = items;
  }
}
