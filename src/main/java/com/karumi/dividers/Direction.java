/*
 * Enumerates eight compass directions, clockwise from west through north, east, south.
 */
package com.karumi.dividers;

public enum Direction {
    WEST,
    NORTH_WEST,
    NORTH,
    NORTH_EAST,
    EAST,
    SOUTH_EAST,
    SOUTH,
    SOUTH_WEST
}
