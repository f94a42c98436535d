package solver

/** ConstraintLayout's solver row of the goal to minimise. */
typealias GoalRow = androidx.constraintlayout.core.PriorityGoalRow

/** A solver variable, with one strength per level (9 levels). */
interface Variable {
    val strengthVector: FloatArray
}
