package app.text2

/** True for no text or only blanks (what the invoice screens check before enabling their button). */
fun CharSequence?.isEmptyText(): Boolean = isNullOrBlank()

/** The same check under the name the invoice automation screen uses. */
fun isTextBlank(text: CharSequence?): Boolean = text.isEmptyText()
