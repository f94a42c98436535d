package toolbar

/** Builds a screen's header title (the my-regulars home screen's; its base shows it on the activity). */
class TitleFactory {
    fun build(title: String): CharSequence = title
}
