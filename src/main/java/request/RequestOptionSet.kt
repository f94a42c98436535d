package request

import com.bumptech.glide.request.RequestOptions

/** Glide's request options, under the name the app's Glide module builds them by. */
typealias RequestOptionSet = RequestOptions
