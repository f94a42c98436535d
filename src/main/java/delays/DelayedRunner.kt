package delays

/** The click-guard release helper under the name the my-regulars home screen calls it by. */
typealias DelayedRunner = scheduling.DelayedActions
