package es.bridavia.tienda.model.servicerating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * One screen of the service rating flow: a question with its choices, a mood or text prompt, or a
 * closing screen. The answers given so far come back in previousAnswers.
 */
@Serializable(with = ServiceRatingStepSerializer::class)
data class ServiceRatingStep(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("subtitle") val subtitle: String?,
    @Expose @SerializedName("feedback_text") val feedbackText: String?,
    @Expose @SerializedName("show_chat") val showChat: Boolean,
    @Expose @SerializedName("order_id") val orderId: Int,
    @Expose @SerializedName("layout") val layout: Layout,
    @Expose @SerializedName("choices") val choices: List<Choice>,
    @Expose @SerializedName("previous_answers") val previousAnswers: List<PreviousAnswers>,
) : java.io.Serializable {

    /** Whether the closing step offers more than finishing: the chat with the support team. */
    fun hasActions(): Boolean = showChat

    /** The answers given so far, in order (the chat message's "a > b" path). */
    fun getSelectedChoices(): List<PreviousAnswers> = previousAnswers

    /** The customer's written feedback, as the chat message quotes it. */
    fun getComment(): String? = feedbackText

    /** For ServiceRatingStepSerializer: mask has bit i set for each element i read; all are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        mask: Int, id: Int, title: String?, subtitle: String?, feedbackText: String?, showChat: Boolean,
        orderId: Int, layout: Layout?, choices: List<Choice>?, previousAnswers: List<PreviousAnswers>?,
    ) : this(
        id.also { if (mask and 511 != 511) throwMissingFieldException(mask, 511, ServiceRatingStepSerializer.INSTANCE.descriptor) },
        title!!, subtitle, feedbackText, showChat, orderId, layout!!, choices!!, previousAnswers!!,
    )

    /**
     * How a step is shown. The server sends id; value is the analytics name.
     */
    enum class Layout(val id: Int, val value: String) {
        @SerializedName("1") CHOICE(1, "choice"),
        @SerializedName("2") MOOD(2, "mood"),
        @SerializedName("3") TEXT(3, "text"),
        @SerializedName("4") THANK_YOU(4, "thank_you"),
        @SerializedName("5") COMPLETED(5, "completed");

        companion object {
            @JvmStatic
            fun fromId(id: Int): Layout = entries.first { it.id == id }
        }
    }

    @Serializable(with = ServiceRatingChoiceSerializer::class)
    data class Choice(
        @Expose @SerializedName("id") val id: Int,
        @Expose @SerializedName("label") val label: String,
    ) : java.io.Serializable {

        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        constructor(mask: Int, id: Int, label: String?) : this(
            id.also { if (mask and 3 != 3) throwMissingFieldException(mask, 3, ServiceRatingChoiceSerializer.INSTANCE.descriptor) },
            label!!,
        )

        companion object {
            @JvmStatic
            fun write(self: Choice, output: CompositeEncoder, desc: SerialDescriptor) {
                output.encodeIntElement(desc, 0, self.id)
                output.encodeStringElement(desc, 1, self.label)
            }
        }
    }

    @Serializable(with = PreviousAnswersSerializer::class)
    data class PreviousAnswers(
        @Expose @SerializedName("question") val question: String,
        @Expose @SerializedName("answer") val answer: String,
    ) : java.io.Serializable {

        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        constructor(mask: Int, question: String?, answer: String?) : this(
            question.also { if (mask and 3 != 3) throwMissingFieldException(mask, 3, PreviousAnswersSerializer.INSTANCE.descriptor) }!!,
            answer!!,
        )

        companion object {
            @JvmStatic
            fun write(self: PreviousAnswers, output: CompositeEncoder, desc: SerialDescriptor) {
                output.encodeStringElement(desc, 0, self.question)
                output.encodeStringElement(desc, 1, self.answer)
            }
        }
    }

    companion object {
        /** Element serializers by index for ServiceRatingStepSerializer; null where it uses a fixed one. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null, null, null, null, null, null, null,
            lazy { ListSerializer(Choice.serializer()) as KSerializer<Any> },
            lazy { ListSerializer(PreviousAnswers.serializer()) as KSerializer<Any> },
        )

        /** The step shown once the rating is done: the same step with the thank-you layout. */
        @JvmStatic
        fun next(step: ServiceRatingStep): ServiceRatingStep = step.copy(layout = Layout.THANK_YOU)

        @JvmStatic
        fun write(self: ServiceRatingStep, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeIntElement(desc, 0, self.id)
            output.encodeStringElement(desc, 1, self.title)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.subtitle)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.feedbackText)
            output.encodeBooleanElement(desc, 4, self.showChat)
            output.encodeIntElement(desc, 5, self.orderId)
            output.encodeSerializableElement(desc, 6, ServiceRatingStepLayoutSerializer.LAYOUT_SERIALIZER as KSerializer<Layout>, self.layout)
            output.encodeSerializableElement(desc, 7, lazySerializers[7]!!.value, self.choices)
            output.encodeSerializableElement(desc, 8, lazySerializers[8]!!.value, self.previousAnswers)
        }
    }
}
