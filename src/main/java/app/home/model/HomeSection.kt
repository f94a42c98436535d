package app.home.model

/**
 * One section of the home feed (carousel, grid, highlighted product or list, notification,
 * pending orders, video). The response's "layout" field tells which one it is.
 */
interface HomeSection : HomeLayout
