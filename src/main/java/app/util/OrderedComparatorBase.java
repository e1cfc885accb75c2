/*
 * Declares an empty public interface with no members.
 */
package app.util;

public interface OrderedComparatorBase {
}
