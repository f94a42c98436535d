package dh

/** A text listener as one class (kind tells the callers' uses apart): hands the text to block. */
class ChangeListener(val kind: Int, private val block: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = block(text)
}
