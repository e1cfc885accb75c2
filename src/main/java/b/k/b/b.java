package b.k.b;

/**
 * A realizer configuration entry type.
 */
public interface b {
}
