/*
 * Declares one method, apply, that takes a ConfigurableRealizer.
 */
package app.table;

interface kj {
	void apply(ConfigurableRealizer realizer);
}
