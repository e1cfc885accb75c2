/*
 * Declares an empty package-private interface, EdgeHandler, with no members.
 */
package app.table;

interface EdgeHandler {
}
