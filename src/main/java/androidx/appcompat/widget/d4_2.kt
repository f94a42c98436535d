package androidx.appcompat.widget

/** The app's dialog button callback (h4.d_2: e(dialog, which)) under the name TaggedDelegate implements. */
typealias d4_2 = h4.d_2
