/*
 * A marker interface with no methods.
 */
package app.table;

interface BendHandler {
}
