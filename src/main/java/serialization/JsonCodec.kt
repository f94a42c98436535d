package serialization

/** The app's kotlinx Json. */
typealias JsonCodec = kotlinx.serialization.json.Json
