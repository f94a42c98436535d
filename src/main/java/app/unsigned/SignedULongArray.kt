/*
 * Pairs an unsigned magnitude array with a Boolean sign flag, and using it requires opting in to
 * experimental unsigned types.
 */
package app.unsigned

@ExperimentalUnsignedTypes
data class SignedULongArray(
  val unsignedValue: ULongArray,
  val sign: Boolean
)
