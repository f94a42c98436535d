/*
 * Acts as a one-argument callback that applies a cart operation to the OrderLine it receives. The
 * action code is fixed at construction and selects the operation: 0 adds the product, 1 increases
 * the quantity, and any other value decreases it. Each operation goes through the renderer's
 * orderRepository and passes the source from getSource() on the renderer's b, cast to
 * ProductGridRenderable. The callback returns Unit.
 */
package app.velritia;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.velritia.fragment.renderer.EditionGarvaNixProductRenderer;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegularsProductLineAction implements Function1 {
    public final int action;
    public final EditionGarvaNixProductRenderer renderer;

    public RegularsProductLineAction(EditionGarvaNixProductRenderer renderer, int action) {
        this.action = action;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any code other than 0 or 1 takes the default branch; for example, 2 or 5 both decrease
        // the quantity.
        int selectedAction = this.action;
        OrderLine orderLine = (OrderLine) obj;
        switch (selectedAction) {
            case 0: {
                // A null order line throws NullPointerException here, before the repository is
                // called.
                orderLine.getClass();
                EditionGarvaNixProductRenderer editionGarvaNixProductRenderer = this.renderer;
                // The cast throws ClassCastException if the renderer's b is not a
                // ProductGridRenderable.
                editionGarvaNixProductRenderer.orderRepository.addProduct(orderLine, ((ProductGridRenderable) editionGarvaNixProductRenderer.b).getSource());
                break;
            }
            case 1: {
                orderLine.getClass();
                EditionGarvaNixProductRenderer editionGarvaNixProductRenderer = this.renderer;
                editionGarvaNixProductRenderer.orderRepository.increaseQuantity(orderLine, ((ProductGridRenderable) editionGarvaNixProductRenderer.b).getSource());
                break;
            }
            default: {
                orderLine.getClass();
                EditionGarvaNixProductRenderer editionGarvaNixProductRenderer = this.renderer;
                editionGarvaNixProductRenderer.orderRepository.decreaseQuantity(orderLine, ((ProductGridRenderable) editionGarvaNixProductRenderer.b).getSource());
                break;
            }
        }
        // Returns Unit.INSTANCE because Function1 must return a value.
        return Unit.INSTANCE;
    }
}
