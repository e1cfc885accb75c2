/*
 * Declares one method returning a HitResult for a point, type and snap flag.
 */
package app.table;

interface HitTestStrategy {
	HitResult findHit(double x, double y, int type, boolean snap);
}
