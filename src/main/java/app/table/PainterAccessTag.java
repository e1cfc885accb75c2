/*
 * Declares an empty final class with no fields or methods.
 */
package app.table;

final class PainterAccessTag {
}
