package bannermodule

/** Where the cart banner is shown (the screen's kind; 19: the shopping list detail). */
class BannerModule(val kind: Int)
