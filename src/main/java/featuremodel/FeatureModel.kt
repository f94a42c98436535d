package featuremodel

/** The GrowthBook SDK's evaluation model, under the names the app's evaluation code uses. */
typealias Experiment = com.sdk.growthbook.model.GBExperiment
typealias ExperimentResult = com.sdk.growthbook.model.GBExperimentResult
typealias FeatureResult = com.sdk.growthbook.model.GBFeatureResult
typealias ObjectValue = com.sdk.growthbook.model.GBJson
