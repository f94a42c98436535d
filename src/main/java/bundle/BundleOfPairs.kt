package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** A Bundle of the pairs given (the dialogs' arguments). */
fun bundleOfPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
