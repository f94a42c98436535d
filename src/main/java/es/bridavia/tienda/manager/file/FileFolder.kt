package es.bridavia.tienda.manager.file

/** The folders (under the app's files) where managers keep their cached files. */
enum class FileFolder(val path: String) {
    UNLEASH("unleash"),
}
