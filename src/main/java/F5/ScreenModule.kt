package F5

import app.di.DataSourceComponent

/** A component-built screen's module: its input, the app's graph as its parts read it, and its kind (1: the category edit). */
class ScreenModule(val categoryDetailModule: CategoryDetailModule, graph: DataSourceComponent, val kind: Int) {
    val appComponent: ScreenAppComponent = ScreenAppComponent(graph)
}
