package analytics

/** The zoom gallery's events (OrderEvent2: kind 6 "image_gallery_change", 7 "image_gallery_thumbnail_click") with the image's position. */
typealias ImageSelectedEvent = analytics.events.OrderEvent2
