/*
 * Wraps one value for a pipeline step. The int-and-function constructor stores the function and
 * rejects digit counts outside 0 to 9, while the other two constructors store a given value or
 * transform directly.
 */
package app.pipeline;

import errors.CoroutineErrors;

import kotlin.jvm.functions.Function1;

/**
 * Holds a single value. The digit-count constructor rejects a minimum number
 * of digits below 0 or above 9.
 */
public final class DigitPadding implements Step {
  public final Object value;
  public DigitPadding(int minDigits, int kind, Function1 function) {
    switch (kind) {
      case 3:
        value = function;
        // Both kinds run these same checks; for example, minDigits 10 passes the first test and
        // fails at the second.
        if (minDigits < 0) {
          CoroutineErrors.fail(com.google.android.recaptcha.internal.a_2.i(minDigits, "The minimum number of digits (", ") is negative"));
          // Throwing null keeps the constructor from finishing normally if fail returns.
          throw null;
        }
        if (minDigits > 9) {
          CoroutineErrors.fail(com.google.android.recaptcha.internal.a_2.i(minDigits, "The minimum number of digits (", ") exceeds the length of an Int"));
          throw null;
        }
        break;

      default:
        value = function;
        if (minDigits < 0) {
          CoroutineErrors.fail(com.google.android.recaptcha.internal.a_2.i(minDigits, "The minimum number of digits (", ") is negative"));
          throw null;
        }
        if (minDigits > 9) {
          CoroutineErrors.fail(com.google.android.recaptcha.internal.a_2.i(minDigits, "The minimum number of digits (", ") exceeds the length of an Int"));
          throw null;
        }
        break;
    }
  }

  public DigitPadding(Object value) {
    this.value = value;
  }

  public DigitPadding(Step step, Function1 transform) {
    // getClass only null-checks step; value keeps transform, not step.
    step.getClass();
    this.value = transform;
  }
}
