/*
 * Keeps a chat transcript as an ordered list and publishes a fresh copy of it through a StateFlow
 * after each change, while effect events go to a separate SharedFlow that replays the latest one.
 * Both addEvent and resetEvents hold one lock while they call insertEvent and then publish the
 * copy. A message event whose id is already present replaces that entry in place. A new one is
 * placed by its type: a single queue entry, user messages kept ahead of a trailing queue entry,
 * and runs of agent or user texts marked with block flags. After a ChatReleasedEventModel, message
 * events are dropped until resetEvents clears the flag.
 */
package es.bridavia.tienda.model.customersupport

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatEventStore {

    /**
     * Set to true when a ChatReleasedEventModel is inserted. While it is true, insertEvent drops
     * every message event but still emits effect events.
     */
    @JvmField var released = false
    private val lock = Any()
    /**
     * The privacy-policy entry starts at index 0, and resetEvents keeps it.
     */
    private val events: ArrayList<ChatMessageEventModel> = arrayListOf(ChatMessageEventModel.PrivacyPolicyEventModel)
    /**
     * With replay = 1, a collector that starts late still receives the most recent effect.
     */
    private val effectEvents = MutableSharedFlow<ChatEffectEventModel>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    /**
     * Holds a copy made by toList, so later changes to events do not alter a value that collectors
     * already received.
     */
    private val messagesState = MutableStateFlow(events.toList())

    val messages = messagesState.asStateFlow()
    val effectFlow = effectEvents.asSharedFlow()

    /**
     * Insertion and publishing happen under the same lock, so each published snapshot reflects a
     * complete insert.
     */
    fun addEvent(event: ChatEventModel) = synchronized(lock) {
        insertEvent(event)
        messagesState.value = events.toList()
    }

    fun resetEvents(newEvents: ArrayList<ChatEventModel>) {
        synchronized(lock) {
            // Cleared before the replay, so a released chat can be rebuilt. If newEvents contains
            // a ChatReleasedEventModel, the flag is set again and any message events after it are
            // dropped.
            released = false
            // Every entry except the privacy-policy one is removed. Each new event is then
            // inserted in order, so block flags are recomputed as if the events had arrived one at
            // a time.
            events.removeIf { it != ChatMessageEventModel.PrivacyPolicyEventModel }
            newEvents.forEach { insertEvent(it) }
            messagesState.value = events.toList()
        }
    }

    private fun insertEvent(event: ChatEventModel) {
        when (event) {
            is ChatEffectEventModel -> effectEvents.tryEmit(event)

            is ChatMessageEventModel -> if (!released) {
                // A match by id turns the event into an in-place update instead of an insertion.
                val existingEventIndex = events.indexOfFirst { it.id == event.id }
                if (existingEventIndex > -1) {
                    val existingEvent = events[existingEventIndex]
                    val eventToInsert = when {
                        // A replacement text keeps the block flags already computed for its
                        // position, and the incoming flags are discarded. For example, an agent
                        // text updated with isFirstInBlock = true keeps false if it was the second
                        // message in its block.
                        event is ChatMessageEventModel.UserTextEventModel && existingEvent is ChatMessageEventModel.UserTextEventModel -> {
                            event.copy(isLastInBlock = existingEvent.isLastInBlock)
                        }
                        event is ChatMessageEventModel.AgentTextEventModel && existingEvent is ChatMessageEventModel.AgentTextEventModel -> {
                            event.copy(
                                isFirstInBlock = existingEvent.isFirstInBlock,
                                isLastInBlock = existingEvent.isLastInBlock,
                            )
                        }
                        else -> event
                    }
                    events[existingEventIndex] = eventToInsert
                } else when (event) {
                    is ChatEffectEventModel -> effectEvents.tryEmit(event)

                    is ChatMessageEventModel.PrivacyPolicyEventModel -> {
                        // This is reached only when no entry has the same id. The entry is put at
                        // the front unless one is already first.
                        if (events.firstOrNull() !is ChatMessageEventModel.PrivacyPolicyEventModel) {
                            events.add(0, event)
                        }
                    }

                    is ChatMessageEventModel.QueueEventModel -> {
                        // Once an agent is assigned, queue updates are ignored
                        if (events.none { it is ChatMessageEventModel.AgentAssignedEventModel }) {
                            // Only one queue entry is kept. A newer one overwrites the older one
                            // in place; otherwise it is appended.
                            val index = events.indexOfFirst { it is ChatMessageEventModel.QueueEventModel }
                            when {
                                index > -1 -> events[index] = event
                                else -> events.add(event)
                            }
                        }
                    }

                    is ChatMessageEventModel.AgentAssignedEventModel -> {
                        // The agent-assigned entry takes the queue entry's slot, and from then on
                        // the check above drops later queue updates.
                        val index = events.indexOfFirst { it is ChatMessageEventModel.QueueEventModel }
                        when {
                            index > -1 -> events[index] = event
                            else -> events.add(event)
                        }
                    }

                    is ChatMessageEventModel.AgentTextEventModel -> {
                        // This is the insertion point: just before a trailing queue entry, or else
                        // the end. For example, [Privacy, Queue] gives 1.
                        var blockIndicator = when {
                            events.lastOrNull() is ChatMessageEventModel.QueueEventModel -> events.count()-1
                            else -> events.count()
                        }
                        var isGroupedMessage = false
                        var previousAgentTextEventIndex: Int? = null

                        // Walks backwards from just before the insertion point and skips
                        // non-displayable events. It stops at the nearest agent text, or at the
                        // first displayable event that is not an agent text.
                        for (index in (blockIndicator - 1) downTo 0) {
                            val previousEvent = events[index]
                            if (previousEvent is ChatMessageEventModel.AgentTextEventModel) {
                                previousAgentTextEventIndex = index
                                break
                            } else if (!previousEvent.isDisplayable) {
                                continue
                            } else {
                                break
                            }
                        }

                        // With no adjacent agent text, the new message opens a block. Otherwise
                        // the earlier text stops being last. For example, [Privacy, A(first,
                        // last)] plus B becomes A(first, not last) and B(not first, last) at index
                        // 2.
                        if (previousAgentTextEventIndex == null) {
                            isGroupedMessage = true
                        } else {
                            val previousAgentTextEvent =
                                events[previousAgentTextEventIndex] as ChatMessageEventModel.AgentTextEventModel
                            events[previousAgentTextEventIndex] = previousAgentTextEvent.copy(
                                isLastInBlock = false,
                            )
                        }

                        events.add(
                            index = blockIndicator,
                            element = event.copy(
                                isFirstInBlock = isGroupedMessage,
                                isLastInBlock = true,
                            ),
                        )
                    }

                    is ChatMessageEventModel.UserTextEventModel -> {
                        val isReleaseIndicatorRenderedAtEnd = events.lastOrNull() is ChatMessageEventModel.QueueEventModel
                        var blockIndicator = when {
                            isReleaseIndicatorRenderedAtEnd -> events.count() - 1
                            else -> events.count()
                        }
                        // Now indexes the last event before the insertion point. It is -1 when
                        // nothing precedes the insertion point, and in that case the search is
                        // skipped.
                        blockIndicator -= 1

                        var previousUserTextEventIndex: Int? = null

                        if (blockIndicator > -1) {
                            // Skips events whose isSendable is true. It stops at the nearest user
                            // text, or at the first event that is neither a user text nor
                            // sendable.
                            for (index in blockIndicator downTo 0) {
                                val previousEvent = events[index]
                                if (previousEvent is ChatMessageEventModel.UserTextEventModel) {
                                    previousUserTextEventIndex = index
                                    break
                                } else if (previousEvent.isSendable) {
                                    continue
                                } else {
                                    break
                                }
                            }
                        }

                        // A new user text always ends its block. User texts carry no
                        // first-in-block flag.
                        val currentUserTextEvent = event.copy(isLastInBlock = true)

                        if (previousUserTextEventIndex != null) {
                            val previousAgentTextEvent =
                                events[previousUserTextEventIndex] as ChatMessageEventModel.UserTextEventModel
                            events[previousUserTextEventIndex] = previousAgentTextEvent.copy(
                                isLastInBlock = false,
                            )
                        }

                        when {
                            // Inserts before a trailing queue entry, so the queue entry stays
                            // last.
                            isReleaseIndicatorRenderedAtEnd -> events.add(events.count() - 1, currentUserTextEvent)
                            else -> events.add(events.count(), currentUserTextEvent)
                        }
                    }

                    is ChatMessageEventModel.UserImageEventModel -> events.add(
                        when {
                            // User images and files use the same placement as user texts, but
                            // carry no block flags.
                            events.lastOrNull() is ChatMessageEventModel.QueueEventModel -> events.count() - 1
                            else -> events.count()
                        },
                        event,
                    )

                    is ChatMessageEventModel.UserFileEventModel -> events.add(
                        when {
                            events.lastOrNull() is ChatMessageEventModel.QueueEventModel -> events.count() - 1
                            else -> events.count()
                        },
                        event,
                    )

                    is ChatMessageEventModel.AgentImageEventModel -> events.add(event)

                    is ChatMessageEventModel.AgentFileEventModel -> events.add(event)

                    is ChatMessageEventModel.ChatReleasedEventModel -> {
                        events.add(event)
                        released = true
                    }
                }
            }
        }
    }
}
