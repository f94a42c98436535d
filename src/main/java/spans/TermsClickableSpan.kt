package spans

import android.text.style.ClickableSpan
import android.view.View
import listeners.TermsSpanListener

/** A linked name of the terms sentence: kind 1 the terms and conditions, 0 the privacy policy. */
class TermsClickableSpan(private val listener: TermsSpanListener, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (kind == 1) listener.onTermsClicked() else listener.onPrivacyClicked()
    }
}
