/*
 * Holds per-user attributes. qaMode defaults to false, and the sticky-bucket map may be null.
 */
package evaluation

data class UserContext(
    val qaMode: Boolean = false,
    val attributes: Map<String, Any?>,
    val stickyBucketAssignmentDocs: Map<String, Any?>?
)
