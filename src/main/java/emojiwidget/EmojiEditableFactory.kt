package emojiwidget

import android.text.Editable

/**
 * The editable factory that emoji-aware text fields share (one per process). watcherClass is the
 * platform's DynamicLayout watcher class when it could be looked up.
 */
class EmojiEditableFactory : Editable.Factory() {
    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        @Volatile
        var instance: EmojiEditableFactory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
