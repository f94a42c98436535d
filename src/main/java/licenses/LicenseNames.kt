package licenses

/** An AboutLibraries library entry, under the name the licence row renderer draws it by. */
typealias LibraryConfigHolder = com.mikepenz.aboutlibraries.entity.Library
