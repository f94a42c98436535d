package emoji

import android.text.Spannable
import android.text.SpannableString

/** Told about each emoji found in a text; getResult gives what it made of the text. */
interface EmojiCallback {
    fun handleEmoji(source: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean

    fun getResult(): Any?
}

/** One emoji of the emoji font, with its flags. */
interface EmojiGlyph {
    val flags: Int
}

/** The span that draws one emoji. */
class EmojiSpan(val glyph: EmojiGlyph)

/** A text that emoji spans are set on (a copy of the text unless it already takes spans). */
class EmojiSpannable(private val text: Spannable) : Spannable by text {
    constructor(text: CharSequence) : this(if (text is Spannable) text else SpannableString(text))

    override fun toString(): String = text.toString()
}
