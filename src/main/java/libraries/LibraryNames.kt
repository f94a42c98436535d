package libraries

/** An AboutLibraries library entry, under the name the licence list's click handler reads it by. */
typealias Library = com.mikepenz.aboutlibraries.entity.Library
