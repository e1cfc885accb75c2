package app.table;

/**
 * Stand-in for the code's hidden-string machinery. It decodes nothing: key(k) returns k unchanged.
 */
public final class HashNode {
	private HashNode() {
	}

	public static HashNode create(long first, long second, HashNode parent) {
		return new HashNode();
	}

	public long key(long key) {
		return key;
	}
}
