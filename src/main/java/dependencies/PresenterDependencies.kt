package dependencies

/** What the developer options presenter is given besides its components: nothing more it reads. */
class PresenterDependencies
