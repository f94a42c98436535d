package builders

/** The registry of a list's renderers, under the name the video carousel builds it by. */
typealias RendererBuilder = rendering.RendererRegistry
