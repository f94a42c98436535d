package serialization;

final public class SlotCompanion
{
    /**
     * Returns the one shared SlotSerializer instance and never creates a new one.
     */
    public serializers.KSerializer serializer()
    {
        return SlotSerializer.INSTANCE;
    }
}
