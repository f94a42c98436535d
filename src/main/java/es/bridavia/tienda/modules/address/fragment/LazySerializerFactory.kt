package es.bridavia.tienda.modules.address.fragment

/**
 * SerializerFactory under the name the lazily serialized singletons (EmptyField,
 * ConversationAlreadyClosed, ...) build their serializer by: the same kinds.
 */
class LazySerializerFactory(kind: Int) : () -> Any by SerializerFactory(kind)
