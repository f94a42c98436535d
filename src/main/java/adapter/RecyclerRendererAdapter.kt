package adapter

/** The renderers' RecyclerView adapter under the name the address list builds it by. */
typealias RecyclerRendererAdapter = app.adapters.RendererAdapter
