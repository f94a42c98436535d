package adapter

import app.adapters.RendererAdapter
import rendering.RendererRegistry

/** A renderers adapter built from its registry (the address search's). */
open class ItemAdapter(registry: RendererRegistry) : RendererAdapter(registry)
