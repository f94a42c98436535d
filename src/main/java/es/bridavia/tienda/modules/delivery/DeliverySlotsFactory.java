/*
 * Supplies two actions for the delivery slot list, picked by type. Type 0 builds a day adapter
 * whose renderer registry maps each slot item class to its renderer. Any other type scrolls the
 * list to the selected slot and returns Unit.
 */
package es.bridavia.tienda.modules.delivery;

import app.product.DayAdapter;

import app.dialogs.ResultConsumer;

import es.bridavia.tienda.modules.slots.renderer.SlotDaysLeftAlertRenderer;
import es.bridavia.tienda.modules.slots.renderer.SlotPriceInfoRenderer;
import es.bridavia.tienda.modules.slots.renderer.SlotRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rendering.RendererRegistry;

import slotitems.SlotDaysLeftAlert;
import slotitems.SlotPriceInfo;
import ui.slot.SlotRenderable;

public final class DeliverySlotsFactory implements Function0 {
    public final int type;
    public final DeliverySlotListView slotListView;

    public DeliverySlotsFactory(DeliverySlotListView deliverySlotListView, int i) {
        this.type = i;
        this.slotListView = deliverySlotListView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliverySlotListView deliverySlotListView = this.slotListView;
        switch (this.type) {
            case 0:
                int i = DeliverySlotListView.DEFAULT_STATE;
                DeliverySlotListView deliverySlotListView2 = this.slotListView;
                // One renderer is registered per item class. SlotRenderer's callbacks go through a
                // ResultConsumer bound to the same list view.
                RendererRegistry rendererRegistry = new RendererRegistry(14);
                rendererRegistry.register(SlotDaysLeftAlert.class, new SlotDaysLeftAlertRenderer());
                rendererRegistry.register(SlotPriceInfo.class, new SlotPriceInfoRenderer());
                rendererRegistry.register(SlotRenderable.class, new SlotRenderer(new ResultConsumer(deliverySlotListView2, 11)));
                DayAdapter dayAdapter = new DayAdapter(rendererRegistry);
                // setup runs before the adapter is returned, so the caller gets it already
                // configured.
                dayAdapter.setup();
                return dayAdapter;
            default:
                // Returning Unit lets the same Function0 type serve both the adapter factory and
                // the scroll action.
                DeliverySlotListView.scrollToSelectedSlot(deliverySlotListView);
                return Unit.INSTANCE;
        }
    }
}
