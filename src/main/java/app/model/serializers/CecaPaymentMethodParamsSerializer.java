/*
 * Converts a payment-method parameter model to and from the kotlinx.serialization element stream
 * through a 25-element descriptor built once in the static block. Elements 0 to 9 are plain
 * strings and 10 to 24 are nullable strings. That split shows up in childSerializers, in the
 * decode call each case in deserialize uses, and in the descriptor order. serialize hands the
 * writing to the model's writeSelf. deserialize reads elements in whatever order the decoder
 * reports, notes each one in a bit mask, and builds the object once endStructure has been called.
 */
package app.model.serializers;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.profile.CecaPaymentMethodParams;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CecaPaymentMethodParamsSerializer implements GeneratedSerializer {
    
    /**
     * The shared serializer, assigned before the descriptor in the static block because the
     * descriptor takes it as an argument.
     */
    public final static CecaPaymentMethodParamsSerializer instance;
    private final static SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer serves all 25 slots: bare for indices 0 to 9, and wrapped by
        // getNullable for 10 to 24. Array position must match descriptor position.
        final StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, string, string, string, string, string, string, string, string,
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared descriptor built in the static block, the same object passed to every
        // decoder and encoder call.
        return CecaPaymentMethodParamsSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // The descriptor is read once into a local and used for every call, so begin, element
        // reads and end all refer to the same structure.
        final SerialDescriptor descriptor = CecaPaymentMethodParamsSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Every element is a String, so each local starts at null. For indices 0 to 9, null after
        // the loop can only mean the key was absent, since decodeStringElement yields a non-null
        // String.
        String idUsuario = null;
        String numOperacion = null;
        String merchantId = null;
        String acquirerBin = null;
        String terminalId = null;
        String importe = null;
        String tipoMoneda = null;
        String cifrado = null;
        String firma = null;
        String descripcion = null;
        String exponente = null;
        String idioma = null;
        String urlOk = null;
        String urlNok = null;
        String datosAcs20V3 = null;
        String firmaAcs20 = null;
        String urlBase = null;
        String exencionSca = null;
        String tipoCof = null;
        String javaEnabled = null;
        String language = null;
        String colorDepth = null;
        String screenHeight = null;
        String screenWidth = null;
        String tz = null;
        // Bit n is set once element n has been read.
        int mask = 0;
        int decoding = 1;
        while (decoding != 0) {
            // decodeElementIndex reports which element comes next, in input order rather than
            // index order, or -1 when there are no more.
            final int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    // Clearing the flag and continuing ends the loop on its next check.
                    decoding = 0;
                    continue;
                case 0:
                    // Indices 0 to 9 are read with decodeStringElement, which returns a non-null
                    // String, matching their non-nullable child serializers.
                    idUsuario = compositeDecoder.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    numOperacion = compositeDecoder.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    merchantId = compositeDecoder.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    acquirerBin = compositeDecoder.decodeStringElement(descriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    terminalId = compositeDecoder.decodeStringElement(descriptor, 4);
                    mask |= 16;
                    continue;
                case 5:
                    importe = compositeDecoder.decodeStringElement(descriptor, 5);
                    mask |= 32;
                    continue;
                case 6:
                    tipoMoneda = compositeDecoder.decodeStringElement(descriptor, 6);
                    mask |= 64;
                    continue;
                case 7:
                    cifrado = compositeDecoder.decodeStringElement(descriptor, 7);
                    mask |= 128;
                    continue;
                case 8:
                    firma = compositeDecoder.decodeStringElement(descriptor, 8);
                    mask |= 256;
                    continue;
                case 9:
                    descripcion = compositeDecoder.decodeStringElement(descriptor, 9);
                    mask |= 512;
                    continue;
                case 10:
                    // From index 10 on, values go through decodeNullableSerializableElement with
                    // the current local as previous value, so an explicit null is a valid result.
                    exponente = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, exponente);
                    mask |= 1024;
                    continue;
                case 11:
                    // For example, "Idioma": null leaves idioma null yet sets bit 2048 (1 << 11).
                    // Without that key, idioma is also null but the bit stays clear.
                    idioma = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, idioma);
                    mask |= 2048;
                    continue;
                case 12:
                    urlOk = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, urlOk);
                    mask |= 4096;
                    continue;
                case 13:
                    urlNok = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, urlNok);
                    mask |= 8192;
                    continue;
                case 14:
                    datosAcs20V3 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, datosAcs20V3);
                    mask |= 16384;
                    continue;
                case 15:
                    firmaAcs20 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, firmaAcs20);
                    mask |= 32768;
                    continue;
                case 16:
                    urlBase = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, urlBase);
                    mask |= 65536;
                    continue;
                case 17:
                    exencionSca = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, exencionSca);
                    mask |= 131072;
                    continue;
                case 18:
                    tipoCof = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, tipoCof);
                    mask |= 262144;
                    continue;
                case 19:
                    javaEnabled = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, javaEnabled);
                    mask |= 524288;
                    continue;
                case 20:
                    language = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, language);
                    mask |= 1048576;
                    continue;
                case 21:
                    colorDepth = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, colorDepth);
                    mask |= 2097152;
                    continue;
                case 22:
                    screenHeight = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, screenHeight);
                    mask |= 4194304;
                    continue;
                case 23:
                    screenWidth = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer.INSTANCE, screenWidth);
                    mask |= 8388608;
                    continue;
                case 24:
                    tz = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer.INSTANCE, tz);
                    // Bit 24, 16777216, is the highest one used. Reading all 25 elements gives
                    // mask 33554431, which fits in one int's 32 bits.
                    mask |= 16777216;
                    continue;
                default:
                    // Any index above 24 goes to CoroutineErrors.throwUnknownField. null is
                    // returned only if that call comes back.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }
        // endStructure runs before the object is built, so the decoder finishes the structure it
        // opened in beginStructure.
        compositeDecoder.endStructure(descriptor);
        // Arguments follow descriptor order, 0 to 24, after the mask. A swapped pair of String
        // arguments would still compile but put values in the wrong fields.
        return new CecaPaymentMethodParams(mask, idUsuario, numOperacion, merchantId, acquirerBin, terminalId, importe, tipoMoneda, cifrado, firma, descripcion, exponente, idioma, urlOk, urlNok, datosAcs20V3, firmaAcs20, urlBase, exencionSca, tipoCof, javaEnabled, language, colorDepth, screenHeight, screenWidth, tz);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so no serializers are needed for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // The cast throws ClassCastException if value is of another type.
        final CecaPaymentMethodParams cecaPaymentMethodParams = (CecaPaymentMethodParams) value;
        final SerialDescriptor descriptor = CecaPaymentMethodParamsSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The model's static writeSelf writes the fields and receives the composite encoder and
        // descriptor opened here.
        CecaPaymentMethodParams.writeSelf(cecaPaymentMethodParams, composite, descriptor);
        composite.endStructure(descriptor);
    }

    static {
        instance = new CecaPaymentMethodParamsSerializer();
        // Takes the serial name, this instance and an element count of 25. The count must equal
        // the number of addElement calls that follow.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.CecaPaymentMethodParams", instance, 25);
        // Names are the input keys, with case and underscores exactly as written. Position gives
        // the index, so reordering these lines remaps every key to a different local.
        pluginDescriptor.addElement("IdUsuario", false);
        pluginDescriptor.addElement("Num_Operacion", false);
        pluginDescriptor.addElement("MerchantID", false);
        pluginDescriptor.addElement("AcquirerBIN", false);
        pluginDescriptor.addElement("TerminalID", false);
        pluginDescriptor.addElement("Importe", false);
        pluginDescriptor.addElement("TipoMoneda", false);
        pluginDescriptor.addElement("Cifrado", false);
        pluginDescriptor.addElement("Firma", false);
        pluginDescriptor.addElement("Descripcion", false);
        // Indices 10 to 24 are nullable in childSerializers, yet none of them is marked optional
        // here (second argument false).
        pluginDescriptor.addElement("Exponente", false);
        pluginDescriptor.addElement("Idioma", false);
        pluginDescriptor.addElement("URL_OK", false);
        pluginDescriptor.addElement("URL_NOK", false);
        pluginDescriptor.addElement("datos_acs_20_v3", false);
        pluginDescriptor.addElement("Firma_acs_20", false);
        pluginDescriptor.addElement("URL_Base", false);
        pluginDescriptor.addElement("Exencion_SCA", false);
        pluginDescriptor.addElement("Tipo_COF", false);
        pluginDescriptor.addElement("JAVA_ENABLED", false);
        pluginDescriptor.addElement("LANGUAGE", false);
        pluginDescriptor.addElement("COLOR_DEPTH", false);
        pluginDescriptor.addElement("SCREEN_HEIGHT", false);
        pluginDescriptor.addElement("SCREEN_WIDTH", false);
        pluginDescriptor.addElement("TZ", false);
        descriptor = pluginDescriptor;
    }
}
