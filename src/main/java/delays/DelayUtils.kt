package delays

/** The click-guard release helper under the name the profile presenter calls it by. */
typealias DelayUtils = scheduling.DelayedActions
