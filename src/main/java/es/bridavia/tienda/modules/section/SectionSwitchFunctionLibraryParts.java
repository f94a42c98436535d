package es.bridavia.tienda.modules.section;

// Library code that R8 merged into SectionSwitchFunction (kind 12: a ktor HttpClientConfig plugin install; kind 17: a
// ktor HeaderValue's length; kind 18: an okio/protobuf length-prefixed extension copy); the libraries run their own
// copies and no app code builds these kinds (the app builds only SectionSwitchFunction(1)). Moved here verbatim from
// SectionSwitchFunction.java; left out of the build (pom.xml, "left out on purpose").

// from SectionSwitchFunction.java, imports:
import extension.ExtensionData;
import extension.ExtensionOwner;
import extensionutil.ExtensionCopier;
import headers.HeaderValue;
import io.ktor.client.plugins.j_2;

// from SectionSwitchFunction.java, case 12:
            case 12:
                io.ktor.client.b_2 clientConfig = (io.ktor.client.b_2) o;
                j_2.a(clientConfig);
                return Unit.INSTANCE;

// from SectionSwitchFunction.java, case 17:
            case 17:
                HeaderValue headerValue = (HeaderValue) o;
                return headerValue.value.length();

// from SectionSwitchFunction.java, case 18:
            case 18:
                ExtensionOwner owner = (ExtensionOwner) o;
                ExtensionData extensionData = new ExtensionData();
                // Example: 70000 is 0x011170, written as byte 0x01 and then short 0x1170. Bits
                // above 24 are dropped.
                int size = (int) extensionData.count;
                ExtensionData ownerData = (ExtensionData) owner;
                // 24-bit length prefix
                ownerData.writeByte((byte) (size >>> 16 & 255));
                ownerData.writeShort((short) (size & '\uffff'));
                ExtensionCopier.copy(owner, extensionData);
                return Unit.INSTANCE;

