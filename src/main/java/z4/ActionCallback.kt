package z4

/** An action a screen's part runs when its host set none (kind 9: the review bar's completion): nothing. */
class ActionCallback(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
