package text

import android.text.Editable
import android.text.TextWatcher

/** Hands the text to listener after each change (kind only tells the callers' uses apart). */
class TextChangeWatcher(private val listener: (String) -> Unit, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        listener(s?.toString().orEmpty())
    }
}
