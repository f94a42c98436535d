package resource

/** A Glide resource (get() gives the drawable or bitmap it holds). */
typealias DrawableRef = com.bumptech.glide.load.engine.Resource<*>
