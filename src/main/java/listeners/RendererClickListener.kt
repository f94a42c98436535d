package listeners

/** A row's click listener: app.section.actions.ActionClickListener(renderer, kind) runs the row's action of that kind. */
typealias RendererClickListener = app.section.actions.ActionClickListener
