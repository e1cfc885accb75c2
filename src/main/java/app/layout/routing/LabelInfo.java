/*
 * An empty class; its instances carry no state.
 */
package app.layout.routing;

class LabelInfo {
}
