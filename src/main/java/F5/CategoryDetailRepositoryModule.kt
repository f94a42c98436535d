package F5

import V.RepositoryFactory

/** The category edit's repositories part, on the same screen module. */
class CategoryDetailRepositoryModule(val module: ScreenModule, val repositories: RepositoryFactory, val kind: Int)
