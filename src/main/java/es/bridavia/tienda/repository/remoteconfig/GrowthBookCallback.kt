package es.bridavia.tienda.repository.remoteconfig

/** The GrowthBook client's callbacks (0 experiment exposure, 1 features loaded). */
typealias GrowthBookCallback = ExperimentMetricsReporter
