package features

/** What the product detail asks whether its cart actions show: the session (see ProductDetailNames.isEnabled). */
typealias ModuleUpdateObserverFlags = session.SessionManager
