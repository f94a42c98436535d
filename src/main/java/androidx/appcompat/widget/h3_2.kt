package androidx.appcompat.widget

/** Toolbar.OnMenuItemClickListener under the obfuscated name the app's callback bags implement. */
typealias h3_2 = Toolbar.OnMenuItemClickListener
