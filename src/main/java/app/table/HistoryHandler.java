/*
 * Declares an empty package-private interface with no members.
 */
package app.table;

interface HistoryHandler {
}
