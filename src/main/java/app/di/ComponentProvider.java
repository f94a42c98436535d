/*
 * Maps an integer id to one binding of the fragment graph: get switches on the id fixed at
 * construction and builds a new object for it. Most cases pass this provider to what they build,
 * so that object can reach both the app component and the fragment component it carries.
 * FragmentComponent asks DelayedActions.provide for one provider per id. It also builds
 * ComponentProviders itself with ids 1, 6, 43, 44, 50 and -1. The same app component is exposed
 * under five field names, so code reading any of them sees one graph.
 */
package app.di;

import app.inject.InjectProvider;
import app.map.GoogleMapCamera;

public final class ComponentProvider implements InjectProvider {
    /**
     * The app-wide graph. PaymentFactory with kind 0 reads it straight from this field to fetch
     * its cart, payment-authentication and presenter dependencies.
     */
    public final AppComponent appComponent;
    /**
     * The fragment component this provider was built with. FragmentComponent passes itself, so
     * each object built with this provider can reach that component's fields.
     */
    public final FragmentComponent fragmentComponent;
    /**
     * Selects the case in get. The cases cover 0 to 69; any other value, such as the -1
     * FragmentComponent.carrierProvider uses, fails only when get runs, with an AssertionError
     * carrying the id.
     */
    public final int providerId;
    /** The app-wide graph under the names the screens read it by. */
    public final AppComponent singletonComponent;
    public final AppComponent component;
    public final AppComponent dataSourceComponent;
    public final AppComponent dataSource;
    public final AppComponent provider;

    /**
     * Only stores references, so creating a provider costs nothing and an unknown id is not
     * noticed here but at get.
     */
    public ComponentProvider(AppComponent appComponent, FragmentComponent fragmentComponent, int i) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
        this.providerId = i;
        this.singletonComponent = appComponent;
        this.component = appComponent;
        this.dataSourceComponent = appComponent;
        this.dataSource = appComponent;
        this.provider = appComponent;
    }

    // Builds the binding selected by this provider's id.
    @Override
    public final Object get() {
        // For example, id 27 returns a new UserFlowMapper holding this provider, while id 70 falls
        // to the default and throws AssertionError(70).
        int i = this.providerId;
        switch (i) {
            case 0:
                // Ids 0 and 6 pass no argument, so what they build holds no link back to either
                // component.
                return new AddressPickerPresenter();
            // Id 1 was Hilt's view-model plumbing (ComponentProviderLibraryParts); FragmentComponent
            // wraps it and reads nothing from it, so it builds nothing here.
            case 1:
                return null;
            case 2:
                return new NotifyMeFactory(this);
            case 3:
                return new ComponentRefT0(this);
            case 4:
                return new di.ViewModelFactory(this);
            case 5:
                return new AddressComponent(this);
            case 6:
                return new GoogleMapCamera();
            case 7:
                return new AddressListComponent(this);
            case 8:
                return new AddressFormComponent(this);
            case 9:
                return new LocationMapComponent(this);
            case 10:
                return new ComponentRefD(this);
            case 11:
                return new ComponentRefE(this);
            case 12:
                return new ComponentRefF(this);
            case 13:
                return new ComponentRefG(this);
            case 14:
                return new ComponentRefH(this);
            case 15:
                return new di.CategoryDetailFactory(this);
            case 16:
                return new di.CategoryPickerFactory(this);
            case 17:
                return new ComponentRefK(this);
            case 18:
                return new ComponentRefL(this);
            case 19:
                return new ComponentRefM(this);
            case 20:
                return new ComponentRefO(this);
            case 21:
                return new ComponentRefP(this);
            case 22:
                return new AutocompletedAddressListPresenter(this);
            case 23:
                return new ComponentRefR(this);
            case 24:
                return new ComponentRefS(this);
            case 25:
                return new ComponentRefT(this);
            case 26:
                return new ComponentRefU(this);
            case 27:
                return new UserFlowMapper(this);
            case 28:
                return new IdentifyFragmentComponent(this);
            case 29:
                return new ComponentHolderX(this);
            case 30:
                return new ComponentHolderY(this);
            case 31:
                return new CategoryListFactory(this);
            case 32:
                return new ComponentRefA0(this);
            case 33:
                return new GarvaNixFactory(this);
            case 34:
                return new ClosestShopFactory(this);
            case 35:
                return new OnboardingFactory(this);
            case 36:
                return new ComponentRefE0(this);
            case 37:
                return new ComponentRefF0(this);
            case 38:
                return new ComponentRefG0(this);
            case 39:
                return new ComponentRefH0(this);
            case 40:
                return new ComponentRefJ0(this);
            case 41:
                return new AddPaymentMethodPresenterFactory(this);
            case 42:
                return new ChangePaymentMethodPresenterFactory(this);
            case 43:
                return new ComponentRefM0(this);
            case 44:
                return new ComponentRefN0(this);
            case 45:
                return new ComponentRefO0(this);
            case 46:
                // Kind 0 tells PaymentFactory.createPayment to cast its source back to
                // ComponentProvider and read appComponent. Any other kind would make it cast to
                // SwitchingProvider, which this object is not.
                return new PaymentFactory(this, 0);
            case 47:
                return new PaymentAuthenticationMITFactory(this);
            case 48:
                return new ComponentRefR0(this);
            case 49:
                return new SelectPaymentMethodTypeFactory(this);
            case 50:
                return new TpvCecaComponent(this);
            case 51:
                return new ComponentRefV0(this);
            case 52:
                return new HomeSection(this);
            case 53:
                return new FacetFilters(this);
            case 54:
                return new ComponentHolderY0(this);
            case 55:
                return new ComponentHolderZ0(this);
            case 56:
                return new ComponentRefA1(this);
            case 57:
                return new ComponentRefB1(this);
            case 58:
                return new ComponentRefC1(this);
            case 59:
                return new ComponentRefD1(this);
            case 60:
                return new ComponentRefF1(this);
            case 61:
                return new ComponentRefG1(this);
            case 62:
                return new ComponentRefH1(this);
            case 63:
                return new ComponentRefI1(this);
            case 64:
                return new ComponentRefJ1(this);
            case 65:
                return new ComponentRefK1(this);
            case 66:
                return new ComponentRefL1(this);
            case 67:
                return new ComponentRefM1(this);
            case 68:
                return new ComponentRefN1(this);
            case 69:
                return new ComponentRefO1(this);
            default:
                throw new AssertionError(i);
        }
    }
}
