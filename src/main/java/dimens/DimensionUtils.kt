package dimens

/** The float dimensions' reader, under the package the carousels import it from. */
typealias DimensionUtils = util.DimensionUtils
