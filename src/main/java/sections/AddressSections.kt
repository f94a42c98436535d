package sections

/** The address list's layout under the package the address list screen imports it from. */
typealias RendererRegistry = navigation.RendererRegistry
