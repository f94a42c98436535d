package video

/** The video row's section callback until the home sets its own: it does nothing. */
class VideoItemCallback(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(apiPath: Any?, title: Any?) {}
}
