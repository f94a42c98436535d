package actions

/** The order detail's section titles, under the name OrderDetailPresenter takes them by. */
typealias OrderActionHandler = titles.OrderDetailTitles
