package titles

/** The large title row (TitleLargeRenderer's item), under the my-regulars home screen's name. */
typealias SectionTitle = app.section.actions.FullWidthTextItem
