/*
 * Companion-style accessor that returns the single SlotSerializer instance for Slot.
 */
package serialization;

import kotlinx.serialization.KSerializer;

final public class SlotCompanion
{
    public KSerializer serializer()
    {
        return SlotSerializer.INSTANCE;
    }
}
