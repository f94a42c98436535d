/*
 * Stores the ComponentProvider it is constructed with and declares no other members.
 */
package app.di;

public final class TooltipFactory {
    public final ComponentProvider componentProvider;

    public TooltipFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
