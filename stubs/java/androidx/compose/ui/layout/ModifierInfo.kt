// Stand-in for Compose UI's ModifierInfo (androidx.compose.ui:ui): the compose artifacts would pull
// in all of Compose, which the app doesn't use; Sentry's replay helper only reads
// info.coordinates.isAttached. Only those members.
package androidx.compose.ui.layout

/** A modifier of a layout node and where it is laid out. */
class ModifierInfo(val modifier: Any, val coordinates: LayoutCoordinates, val extra: Any? = null)

/** Where a layout is placed; isAttached is false once it has left the composition. */
interface LayoutCoordinates {
    val isAttached: Boolean
}
