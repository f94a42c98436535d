/*
 * Base for serializers that carry an enum as a single int: a subclass supplies the serial name and
 * both conversion functions, serialize maps the enum through toInt, and deserialize maps the
 * decoded int back through fromInt.
 */
package app.serialization3;


import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// Serializes an enum as its integer code
public abstract class IntEnumSerializer implements KSerializer {
    public final Function1 fromInt;
    public final SerialDescriptor descriptor;
    public final Function1 toInt;

    public IntEnumSerializer(String serialName, Function1 toInt, Function1 fromInt) {
        this.toInt = toInt;
        this.fromInt = fromInt;
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // fromInt must return an Enum; any other object fails this cast with ClassCastException.
        return (Enum) fromInt.invoke(decoder.decodeInt());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // toInt may return any Number, and intValue() narrows it, so a Long code outside the int
        // range would not survive.
        encoder.encodeInt(((Number) toInt.invoke((Enum) obj)).intValue());
    }
}
