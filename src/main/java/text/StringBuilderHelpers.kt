package text

/** The same toString helper under the name AddProductsToCartResult uses. */
object StringBuilderHelpers {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: Any?): String =
        scheduling.DelayedActions.appendAndBuild(builder, value, suffix)
}
