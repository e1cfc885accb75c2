/*
 * Gives a weight for a dimension and an index.
 */
package app.layout;

public interface Constraint {
   double getWeight(byte dimension, int index);
}
