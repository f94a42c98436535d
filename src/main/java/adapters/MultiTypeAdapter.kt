package adapters

/** The renderer registry of a section list, under the name the my-regulars home screen builds it by. */
typealias MultiTypeAdapter = rendering.RendererRegistry
