package supplier

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Hands Glide the app's default request options for every request (kind 15: the Glide module's). */
class ValueSupplier(private val options: RequestOptions, @Suppress("unused") private val kind: Int) :
    Glide.RequestOptionsFactory {
    override fun build(): RequestOptions = options
}
