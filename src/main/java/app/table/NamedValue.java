package app.table;

import java.io.Serializable;

/**
 * Serializable holder for a label.
 */
final class NamedValue implements Serializable {
	/**
	 * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing the
	 * fields breaks reading instances written earlier.
	 */
	String label;
}
