package tracking

import analytics.NamedProperties

/** The pending draft's events, by kind: 2 is the view of the dialog about a draft left open. */
class DraftEvent(val kind: Int) : NamedProperties() {
    override fun name2(): String = if (kind == 2) "pending_draft_dialog_view" else "pending_draft_event_$kind"
}
