package app.factory

/**
 * ChangeToBizumFragment's factory: the pair of its presenter factory (first) and its repositories
 * (second) that its Hilt base puts together.
 */
typealias PaymentFragmentFactory = app.holder.TaggedHolder
