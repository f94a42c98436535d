/*
 * Lists four horizontal markers: left edge, two inner positions, right edge.
 */
package com.karumi.dividers;

public enum Area$HorizontalMarker {
    LEFT,
    INNER_LEFT,
    INNER_RIGHT,
    RIGHT
}
