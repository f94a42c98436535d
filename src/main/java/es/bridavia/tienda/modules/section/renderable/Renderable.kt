package es.bridavia.tienda.modules.section.renderable

/**
 * An item of a sectioned list; its span type says whether it takes a whole row or one column of
 * the grid.
 */
interface Renderable {

    fun getSpanType(): RenderableSpanType

    /** Span size lookups go by ordinal: FULL_WIDTH takes the row, GRID one column. */
    enum class RenderableSpanType {
        FULL_WIDTH,
        GRID,
    }
}
