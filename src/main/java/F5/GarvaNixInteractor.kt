package F5

import k6.GarvaNixViewModel
import u3.ProviderFactory

/** The my-regulars host's interactor: works on the same view model, with its providers and retry limit; GarvaNixActivity binds it. */
class GarvaNixInteractor(val viewModel: GarvaNixViewModel, val providers: ProviderFactory, val maxRetries: Int)
