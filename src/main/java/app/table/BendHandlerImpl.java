package app.table;

/**
 * An implementation of BendHandler that adds no members.
 */
final class BendHandlerImpl implements BendHandler {
}
