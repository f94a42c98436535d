package handlers

/**
 * A helper picked by kind; as TaggedHolder's emoji span factory it only has to be present.
 */
class CompositeHandler(val kind: Int)
