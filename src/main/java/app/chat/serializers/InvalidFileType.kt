/*
 * A ZipCodeRemoval case holding the list of allowed file extensions.
 */
package app.chat.serializers

internal data class InvalidFileType(val allowedExtensions: List<String>) : ZipCodeRemoval
