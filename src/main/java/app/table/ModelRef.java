/*
 * Declares an empty public interface with no members.
 */
package app.table;

public interface ModelRef {
}
