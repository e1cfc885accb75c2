/*
 * Declares one install method that takes a RegistryKeys component.
 */
package app.table;

interface TextHandler {
	void install(RegistryKeys keys);
}
