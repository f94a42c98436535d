package j6

/** The my-regulars host's view model (the one GarvaNixActivity binds), under the list host's name. */
typealias GarvaNixViewModel = k6.GarvaNixViewModel
