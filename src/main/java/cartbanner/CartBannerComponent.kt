package cartbanner

import bannermodule.BannerModule

/** The cart banner's component, built on its screen's component (kind tells the screens apart). */
class CartBannerComponent(val parent: Any, val bannerModule: BannerModule, val kind: Int)
