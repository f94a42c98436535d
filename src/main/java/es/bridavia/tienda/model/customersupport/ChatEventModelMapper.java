/*
 * Turns a decoded chat event into the model the customer support code works with, choosing the
 * model class by the event's runtime type. For agent and user messages, the payload's content type
 * also decides the model. Each of those splits into file, image and text models. Assignment, queue
 * and release events become message models, and chat updates become an effect model. An event or
 * content type with no branch calls k_2.b() and yields null; a null event does the same, since
 * every instanceof test then fails.
 */
package es.bridavia.tienda.model.customersupport;

import es.bridavia.tienda.model.chat.ChatEvent;
import es.bridavia.tienda.model.chat.ChatPayloadContent;

import io.sentry.util.k_2;

public abstract class ChatEventModelMapper {
    public static final ChatEventModel toChatEventModel(ChatEvent chatEvent) {
        if (chatEvent instanceof ChatEvent.AgentMessageEvent) {
            ChatEvent.AgentMessageEvent agentMessageEvent = (ChatEvent.AgentMessageEvent) chatEvent;
            Object content = agentMessageEvent.getPayload().getContent();
            if (content instanceof ChatPayloadContent.FilePayloadContent) {
                // Agent file and image models take the id, name and media URL directly, without
                // the agent's name.
                return new ChatMessageEventModel.AgentFileEventModel(agentMessageEvent.getId(), ((ChatPayloadContent.FilePayloadContent) content).getName(), ((ChatPayloadContent.FilePayloadContent) content).getMediaUrl());
            } else if (content instanceof ChatPayloadContent.ImagePayloadContent) {
                return new ChatMessageEventModel.AgentImageEventModel(agentMessageEvent.getId(), ((ChatPayloadContent.ImagePayloadContent) content).getName(), ((ChatPayloadContent.ImagePayloadContent) content).getMediaUrl());
            } else if (content instanceof ChatPayloadContent.TextPayloadContent) {
                // Only the agent text model carries the agent's name, read from the payload's
                // agent, followed by two fixed true flags.
                return new ChatMessageEventModel.AgentTextEventModel(agentMessageEvent.getId(), agentMessageEvent.getPayload().getAgent().getName(), ((ChatPayloadContent.TextPayloadContent) content).getText(), true, true);
            } else {
                // no mapping for this content type
                k_2.b();
                // Callers must handle null for an agent message whose content matches none of the
                // three content types.
                return null;
            }
        } else if (chatEvent instanceof ChatEvent.UserMessageEvent) {
            ChatEvent.UserMessageEvent userMessageEvent = (ChatEvent.UserMessageEvent) chatEvent;
            Object content = userMessageEvent.getPayload().getContent();
            if (content instanceof ChatPayloadContent.FilePayloadContent) {
                // User file and image models wrap the media URL in a UserMediaMessageStatus.Sent
                // status instead of passing the bare URL.
                return new ChatMessageEventModel.UserFileEventModel(userMessageEvent.getId(), ((ChatPayloadContent.FilePayloadContent) content).getName(), new UserMediaMessageStatus.Sent(((ChatPayloadContent.FilePayloadContent) content).getMediaUrl()));
            } else if (content instanceof ChatPayloadContent.ImagePayloadContent) {
                return new ChatMessageEventModel.UserImageEventModel(userMessageEvent.getId(), ((ChatPayloadContent.ImagePayloadContent) content).getName(), new UserMediaMessageStatus.Sent(((ChatPayloadContent.ImagePayloadContent) content).getMediaUrl()));
            } else if (content instanceof ChatPayloadContent.TextPayloadContent) {
                // User text passes the id, the text and the fixed value 12.
                return new ChatMessageEventModel.UserTextEventModel(userMessageEvent.getId(), ((ChatPayloadContent.TextPayloadContent) content).getText(), 12);
            } else {
                // no mapping for this content type
                k_2.b();
                return null;
            }
        } else if (chatEvent instanceof ChatEvent.AgentAssignedMessageEvent) {
            // Assignment events pass the whole agent object from the payload, not just its name.
            return new ChatMessageEventModel.AgentAssignedEventModel(((ChatEvent.AgentAssignedMessageEvent) chatEvent).getId(), ((ChatEvent.AgentAssignedMessageEvent) chatEvent).getPayload().getAgent());
        } else if (chatEvent instanceof ChatEvent.QueueEvent) {
            // The queue model takes the position read from the payload.
            return new ChatMessageEventModel.QueueEventModel(((ChatEvent.QueueEvent) chatEvent).getId(), ((ChatEvent.QueueEvent) chatEvent).getPayload().getPosition());
        } else if (chatEvent instanceof ChatEvent.ChatReleasedEvent) {
            return new ChatMessageEventModel.ChatReleasedEventModel(((ChatEvent.ChatReleasedEvent) chatEvent).getId());
        } else if (chatEvent instanceof ChatEvent.ChatUpdatedEvent) {
            // Only chat updates map to a ChatEffectEventModel; the model carries the payload's
            // status.
            return new ChatEffectEventModel.ChatUpdatedEventModel(((ChatEvent.ChatUpdatedEvent) chatEvent).getId(), ((ChatEvent.ChatUpdatedEvent) chatEvent).getPayload().getStatus());
        } else {
            // no mapping for this event type
            k_2.b();
            // Reached for any event type not tested above and for a null event.
            return null;
        }
    }
}
