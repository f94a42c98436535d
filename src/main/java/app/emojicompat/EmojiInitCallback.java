package app.emojicompat;

import androidx.emoji2.text.EmojiCompat;

/**
 * emoji2's EmojiCompat.InitCallback under the name the app's emoji helpers extend: notified once
 * the emoji data has loaded (or failed to).
 */
public abstract class EmojiInitCallback extends EmojiCompat.InitCallback {
}
