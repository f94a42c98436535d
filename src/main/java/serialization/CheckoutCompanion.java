package serialization;

final public class CheckoutCompanion
{
    /**
     * Returns the one shared CheckoutSerializer instance and never creates a new one.
     */
    public serializers.KSerializer serializer()
    {
        return CheckoutSerializer.INSTANCE;
    }
}
