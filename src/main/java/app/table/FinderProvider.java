package app.table;

/**
 * A view mode that chooses the element finders of hit tests.
 */
interface FinderProvider {
	ElementFinder getFinder();

	ElementFinder getCoarseFinder();
}
