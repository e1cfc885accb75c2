/*
 * An empty final class implementing PathCalculator, adding no members.
 */
package app.table;

final class PathCalculatorImpl implements PathCalculator {
}
