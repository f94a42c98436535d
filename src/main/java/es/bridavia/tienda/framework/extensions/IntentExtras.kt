package es.bridavia.tienda.framework.extensions

import android.content.Intent
import android.os.Build
import java.io.Serializable

object IntentExtras {

    /** The intent's Serializable extra under the key, or null without it. */
    @JvmStatic
    fun getExtra(intent: Intent, key: String): Serializable? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(key, Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key)
        }
}
