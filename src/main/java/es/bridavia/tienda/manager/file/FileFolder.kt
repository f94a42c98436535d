package es.bridavia.tienda.manager.file

/** The folders (under the app's files or cache) where managers keep their cached files. */
enum class FileFolder(val path: String) {
    UNLEASH("unleash"),
    /** Downloaded documents (DefaultFileRepository's PDFs). */
    DOWNLOAD("download"),
    ;

    /** The folder's name, as DefaultFileRepository reads it. */
    val folderName: String get() = path
}

/** The same folders, under the name DefaultFileRepository knows them by. */
typealias CacheFolder = FileFolder
