/*
 * Immutable wrapper around one double that implements Price. Equality and hashing are defined on
 * the exact double value, and toString prints it as DoubleValue(value=...).
 */
package app.insights;

import kotlin.jvm.JvmInline;

import kotlinx.serialization.Serializable;

@Serializable
@JvmInline
public final class PriceDoubleValue implements Price {
	public static final PriceDoubleValueCompanion Companion = new PriceDoubleValueCompanion();
	public final double value;

	public PriceDoubleValue(double value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean z;
		if (obj instanceof PriceDoubleValue) {
			double d = ((PriceDoubleValue) obj).value;
			// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
			// == operator.
			return Double.compare(this.value, d) == 0;
		} else {
			z = false;
		}
		return z;
	}

	@Override
	public final int hashCode() {
		// Folds the 64 bits of the double into an int the same way Double.hashCode does, so values
		// equal under Double.compare hash alike.
		long doubleToLongBits = Double.doubleToLongBits(this.value);
		return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
	}

	@Override
	public final String toString() {
		return "DoubleValue(value=" + this.value + ')';
	}
}
