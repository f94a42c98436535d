package sections

/** Makes the list fragments that show a section's items (see app.module.DefaultCodecSupport). */
typealias SectionFragments = app.module.DefaultCodecSupport.Companion
