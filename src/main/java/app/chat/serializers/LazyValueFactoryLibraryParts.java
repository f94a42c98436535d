package app.chat.serializers;

// Library code that R8 merged into LazyValueFactory (kinds 2, 3, 8, 19, 20 and the class read of kind 4: ktor, a bounded
// buffer, a clock's defaults, a default factory, kotlin's character directionality, the Algolia insights hosts); the libraries run their own copies and no app code builds
// these kinds. Moved here verbatim from LazyValueFactory.java; left out of the build (pom.xml, "left out on purpose").

// from LazyValueFactory.java, line 59:
            case 2:
                return new io.ktor.util.h_2();
            case 3:
                {
                    int stable = xk.BufferHolder.$stable;
                    // A new buffer is built on every call, with arguments 100 and 0.
                    return new xk.BoundedBuffer(100, 0);
                }

// from LazyValueFactory.java, line 69:
                    int[] mapping = ci.ClockDefaults.mapping;

// from LazyValueFactory.java, line 92:
            case 8:
                return new m4.DefaultFactory();

// from LazyValueFactory.java, line 125 (kotlin stdlib's character directionality table):
            case 19:
                return CharDirectionality.a();

// from LazyValueFactory.java, line 127 (the Algolia insights client's hosts):
            case 20:
                {
                    CollectionsKt.listOf(new String[]{"de", "us"});
                    return org.slf4j.helpers.i.y(new o4.b_2("insights.algolia.io", null, 14));
                }
