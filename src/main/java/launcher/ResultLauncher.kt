package launcher

/** An activity-result launcher under the name the profile screens declare theirs by. */
typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
