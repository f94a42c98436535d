package experiments

/** The legal screens' language holder under the package the profile's privacy and terms pages import. */
typealias ExperimentState = app.experiments.ExperimentState
