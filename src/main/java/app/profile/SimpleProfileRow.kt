package app.profile

/** The terms page's base: the same web page base as the privacy policy's. */
typealias SimpleProfileRow = BaseProfileRow
