package developeroptions

/** The developer options screen; its rows follow the flag settings themselves (FeatureFlagAdapter). */
interface DeveloperOptionsView
