package V

/** The screens' repository providers under the name the category edit's repository module takes them by. */
typealias RepositoryFactory = u3.ProviderFactory
