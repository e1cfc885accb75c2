package app.layout.grid;

/**
 * A grid cell, used as a key.
 */
public final class GridCell {
}
