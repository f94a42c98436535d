package app.adapters

/** The view holder of a renderer row, under the name the sectioned list reads it by. */
typealias PositionRendererHolder = RendererViewHolder
