/*
 * Lists four vertical markers: top edge, two inner positions, bottom edge.
 */
package com.karumi.dividers;

public enum Area$VerticalMarker {
    TOP,
    INNER_TOP,
    INNER_BOTTOM,
    BOTTOM
}
