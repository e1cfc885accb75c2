package app.table;

/**
 * What a caller drags.
 */
interface DragItem {
}
