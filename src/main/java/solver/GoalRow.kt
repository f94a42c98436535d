package solver

/** A solver variable, with one strength per level (9 levels). */
interface Variable {
    val strengthVector: FloatArray
}
