package util

import android.view.View

/** A shared element of a screen transition: the view and its transition name. */
class ViewNamePair(view: View, name: String) : androidx.core.util.Pair<View, String>(view, name)
