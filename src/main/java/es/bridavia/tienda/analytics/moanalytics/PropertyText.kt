package es.bridavia.tienda.analytics.moanalytics

/** The text an MO analytics property value is sent as (com.bumptech.glide.g_2.o0): null gives "null". */
object PropertyText {
    @JvmStatic
    fun o0(value: Any?): String = value.toString()
}
