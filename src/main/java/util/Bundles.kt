package util

/** The bundle builder under the name the shopping lists' quantity sheet calls it by. */
typealias Bundles = bundles.BundleBuilder
