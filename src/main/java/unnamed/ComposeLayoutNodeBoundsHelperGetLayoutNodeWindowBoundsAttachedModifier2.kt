package unnamed

import androidx.compose.ui.layout.ModifierInfo

/** Returns the first modifier info whose coordinates are attached, or null. */
internal class ComposeLayoutNodeBoundsHelperGetLayoutNodeWindowBoundsAttachedModifier2(private val modifierInfo: List<ModifierInfo>) : () -> ModifierInfo? {
  /**
   * List order decides: the earliest attached entry wins. An empty list gives null.
   */
  override fun invoke(): ModifierInfo? = modifierInfo.firstOrNull { info: ModifierInfo -> info.coordinates.isAttached }

}
