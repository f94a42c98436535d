package app.holder

/** The cart sources of the order edition screens (TaggedHolder kind 18); cartManager is the edited one. */
typealias CartManagerProvider = TaggedHolder
