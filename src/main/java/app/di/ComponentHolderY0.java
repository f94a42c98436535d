package app.di;

/**
 * What ResetPasswordFragment, the support sheet and the payment methods list build their presenter from: made by ComponentProvider id 54, which it keeps (as
 * holder) to reach the fragment's component and the app-wide graph.
 */
public class ComponentHolderY0 {
    public final ComponentProvider holder;
    /** The same provider under the name the payment methods list reads it by. */
    public final ComponentProvider parent;
    /** The fragment's component, under the name the support sheet reads it by. */
    public final FragmentComponent fragmentComponent;
    /** The same provider under the name the editable my-regulars screen reads it by. */
    public final ComponentProvider component;

    public ComponentHolderY0(ComponentProvider holder) {
        this.holder = holder;
        this.parent = holder;
        this.component = holder;
        this.fragmentComponent = holder.fragmentComponent;
    }
}
