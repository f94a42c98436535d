package u3

/** A provider of the repositories a screen's interactor reads (kind tells the screens apart; 19: my regulars). */
class ProviderFactory(val kind: Int)
