/*
 * Holds the application-wide dependency graph: thirteen objects handed to the constructor, plus
 * 127 providers (injectProvider0 through injectProvider126), each created with this component and
 * its own binding id. Callers reach the stored objects through the public fields or through the
 * static getters, which read the fields of whichever component they are given. The component also
 * acts as the Hilt service-component builder entry point, and every service component built that
 * way wraps this same instance. createGson assembles the JSON codec and pulls its error reporter
 * from provider 3. Every field is final, so the graph is fixed once the constructor returns.
 */
package app.di;

import app.binding.ComponentEntryPoint;
import app.binding.ComponentInjector;
import app.component.ComponentMarker;
import app.device.DeviceHelper;
import app.entry.ApplicationEntryPoint;
import app.feature.FeatureEntryPoint;
import app.gson.OrderDeserializer;
import app.gson.SourceOperationAdapter;
import app.gson.StatusValueDeserializer;
import app.home.model.Home;
import app.inject.InjectProvider;
import app.json.JsonTypeAdapter;
import app.json.JsonTypeDeserializer;
import app.module.DefaultCodecSupport;
import app.paymentjson.AuthenticationDeserializer;
import app.paymentjson.PaymentProviderDeserializer;
import app.paymentjson.TokenAuthenticationDeserializer;
import app.product.serializers.SellingMethodJsonSerializer;
import app.provider.DependencyProvider;
import app.reporting.ErrorReporter2;
import app.serialization2.ObservableExclusionStrategy;
import app.shoppinglist.SuggestionsState;
import app.shoppinglist.adapter.SuggestionsStateDeserializer;
import app.store.TokenConfig;
import app.store.TokenStore;
import app.support.SupportEntryPoint;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import es.bridavia.tienda.di.application.modules.DatasourceModuleProvideGson1;
import es.bridavia.tienda.di.application.modules.DatasourceModuleProvideGson2;
import es.bridavia.tienda.di.application.modules.DatasourceModuleProvideGson3;
import es.bridavia.tienda.di.application.modules.DatasourceModuleProvideGson4;
import es.bridavia.tienda.di.application.modules.DatasourceModuleProvideGson5;
import es.bridavia.tienda.model.chat.ChatDetail;
import es.bridavia.tienda.model.chat.ChatPayloadContent;
import es.bridavia.tienda.model.chat.ChatSetup;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.StatusValue;
import es.bridavia.tienda.model.orderline.SourceOperation;
import es.bridavia.tienda.model.product.SellingMethod;
import es.bridavia.tienda.repository.chat.ChatDetailDeserializer;
import es.bridavia.tienda.repository.chat.ChatPayloadContentDeserializer;
import es.bridavia.tienda.repository.chat.ChatSetupDeserializer;
import es.bridavia.tienda.repository.home.HomeSectionsDeserializer;

/**
 * Extends DataSourceComponent and implements eight interfaces, so one instance can be handed to
 * any code that expects one of those entry-point, injector or marker types.
 */
public final class AppComponent extends DataSourceComponent
  implements ApplicationEntryPoint, ComponentEntryPoint, ComponentInjector, ComponentMarker, EmptyMarker, FeatureEntryPoint, SupportEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
{
  /** Builds the component of a Hilt service: the push messaging service's injector reads the app graph from it. */
  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new anonymous builder. The builder keeps no state of its own, so
    // builders from separate calls behave the same.
    return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
      // The service argument is not stored anywhere. Returning this lets a caller chain
      // service(...) and then build().
      @Override
      public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ServiceComponent build() {
        // AppComponent.this names the outer component, because a plain this here would be the
        // anonymous builder. Each build call makes a fresh ViewComponent over the same graph.
        return new ViewComponent(AppComponent.this);
      }
    };
  }

  /**
   * Field initializers run after super() and before the constructor body, so self is already set
   * when the providers below receive this.
   */
  public final AppComponent self = this;
  /**
   * The thirteen non-provider fields are scattered among the provider declarations. All of them
   * come straight from constructor arguments, and their declaration order differs from the
   * parameter order.
   */
  public final DefaultCodecSupport applicationProvider;
  /**
   * Holds a DeviceHelper supplied as the second constructor argument. getContext returns this same
   * object.
   */
  public final DeviceHelper context;
  public final DefaultCodecSupport repositoryProvider;
  /**
   * tokenStore also has a static getter below. tokenConfig is reachable only through its public
   * field.
   */
  public final TokenStore tokenStore;
  public final TokenConfig tokenConfig;
  public final DefaultCodecSupport networkProvider;
  public final DefaultCodecSupport userProvider;
  /**
   * For every provider, the field suffix equals the id passed to InjectProvider.create in the
   * constructor, so code such as createGson can pick a binding by field name. Keep the two in step
   * when adding a binding.
   */
  public final DependencyProvider injectProvider0;
  public final DependencyProvider injectProvider1;
  public final DependencyProvider injectProvider2;
  public final DependencyProvider injectProvider3;
  public final DependencyProvider injectProvider4;
  public final DependencyProvider injectProvider5;
  public final DependencyProvider injectProvider6;
  public final DependencyProvider injectProvider7;
  public final DependencyProvider injectProvider8;
  public final DependencyProvider injectProvider9;
  public final DependencyProvider injectProvider10;
  public final DependencyProvider injectProvider11;
  public final DependencyProvider injectProvider12;
  public final DependencyProvider injectProvider13;
  public final DependencyProvider injectProvider14;
  public final DependencyProvider injectProvider15;
  public final DependencyProvider injectProvider16;
  public final DependencyProvider injectProvider17;
  public final DependencyProvider injectProvider18;
  public final DependencyProvider injectProvider19;
  public final DependencyProvider injectProvider20;
  public final DependencyProvider injectProvider21;
  public final DependencyProvider injectProvider22;
  public final DependencyProvider injectProvider23;
  public final DependencyProvider injectProvider24;
  public final DependencyProvider injectProvider25;
  public final DependencyProvider injectProvider26;
  public final DependencyProvider injectProvider27;
  public final DependencyProvider injectProvider28;
  public final DependencyProvider injectProvider29;
  public final DependencyProvider injectProvider30;
  public final DependencyProvider injectProvider31;
  public final DependencyProvider injectProvider32;
  public final DependencyProvider injectProvider33;
  public final DependencyProvider injectProvider34;
  public final DependencyProvider injectProvider35;
  public final DependencyProvider injectProvider36;
  public final DependencyProvider injectProvider37;
  public final DependencyProvider injectProvider38;
  public final DependencyProvider injectProvider39;
  public final DependencyProvider injectProvider40;
  public final DependencyProvider injectProvider41;
  public final DependencyProvider injectProvider42;
  public final DependencyProvider injectProvider43;
  public final DependencyProvider injectProvider44;
  public final DependencyProvider injectProvider45;
  public final DependencyProvider injectProvider46;
  public final DependencyProvider injectProvider47;
  public final DependencyProvider injectProvider48;
  public final DependencyProvider injectProvider49;
  public final DependencyProvider injectProvider50;
  public final DependencyProvider injectProvider51;
  public final DependencyProvider injectProvider52;
  public final DependencyProvider injectProvider53;
  public final DependencyProvider injectProvider54;
  public final DependencyProvider injectProvider55;
  public final DependencyProvider injectProvider56;
  public final DependencyProvider injectProvider57;
  public final DependencyProvider injectProvider58;
  public final DependencyProvider injectProvider59;
  public final DependencyProvider injectProvider60;
  public final DependencyProvider injectProvider61;
  public final DependencyProvider injectProvider62;
  public final DependencyProvider injectProvider63;
  public final DependencyProvider injectProvider64;
  public final DependencyProvider injectProvider65;
  public final DependencyProvider injectProvider66;
  public final DependencyProvider injectProvider67;
  public final DependencyProvider injectProvider68;
  public final DependencyProvider injectProvider69;
  public final DependencyProvider injectProvider70;
  public final DependencyProvider injectProvider71;
  public final DependencyProvider injectProvider72;
  public final DependencyProvider injectProvider73;
  public final DependencyProvider injectProvider74;
  public final DependencyProvider injectProvider75;
  public final DependencyProvider injectProvider76;
  public final DependencyProvider injectProvider77;
  public final DependencyProvider injectProvider78;
  public final DependencyProvider injectProvider79;
  /**
   * Where this field sits between providers 79 and 80 matters only to reading order. Its value
   * comes from the last constructor parameter.
   */
  public final DefaultCodecSupport settingsProvider;
  public final DependencyProvider injectProvider80;
  public final DependencyProvider injectProvider81;
  public final DependencyProvider injectProvider82;
  public final DependencyProvider injectProvider83;
  public final DependencyProvider injectProvider84;
  public final DependencyProvider injectProvider85;
  public final DependencyProvider injectProvider86;
  public final DependencyProvider injectProvider87;
  public final DependencyProvider injectProvider88;
  public final DependencyProvider injectProvider89;
  public final DependencyProvider injectProvider90;
  public final DependencyProvider injectProvider91;
  public final DependencyProvider injectProvider92;
  public final DependencyProvider injectProvider93;
  public final DependencyProvider injectProvider94;
  public final DependencyProvider injectProvider95;
  public final DependencyProvider injectProvider96;
  public final DependencyProvider injectProvider97;
  public final DependencyProvider injectProvider98;
  public final DependencyProvider injectProvider99;
  public final DependencyProvider injectProvider100;
  public final DependencyProvider injectProvider101;
  public final DependencyProvider injectProvider102;
  public final DependencyProvider injectProvider103;
  public final DependencyProvider injectProvider104;
  public final DependencyProvider injectProvider105;
  public final DependencyProvider injectProvider106;
  public final DependencyProvider injectProvider107;
  public final DependencyProvider injectProvider108;
  public final DependencyProvider injectProvider109;
  public final DependencyProvider injectProvider110;
  public final DependencyProvider injectProvider111;
  public final DependencyProvider injectProvider112;
  public final DependencyProvider injectProvider113;
  public final DependencyProvider injectProvider114;
  public final DependencyProvider injectProvider115;
  public final DependencyProvider injectProvider116;
  public final DependencyProvider injectProvider117;
  public final DependencyProvider injectProvider118;
  public final DependencyProvider injectProvider119;
  public final DependencyProvider injectProvider120;
  public final DependencyProvider injectProvider121;
  public final DependencyProvider injectProvider122;
  /**
   * Like the other non-provider fields, it is set from its constructor argument before any
   * provider exists.
   */
  public final DefaultCodecSupport clockProvider;
  public final DependencyProvider injectProvider123;
  public final DependencyProvider injectProvider124;
  /**
   * Filled from the fifth constructor parameter, even though it is declared near the end of the
   * class.
   */
  public final DefaultCodecSupport dispatcherProvider;
  public final DependencyProvider injectProvider125;
  public final DefaultCodecSupport sessionProvider;
  public final DependencyProvider injectProvider126;
  public final DefaultCodecSupport storageProvider;
  /**
   * Filled from the ninth constructor parameter, the last of the five consecutive
   * DefaultCodecSupport arguments before networkProvider.
   */
  public final DefaultCodecSupport loggerProvider;
  
  /**
   * Ten parameters share the type DefaultCodecSupport, so an argument passed in the wrong slot
   * still compiles. The order is: application, device helper, repository, token store, dispatcher,
   * session, storage, clock, logger, network, token config, user, settings.
   */
  public AppComponent(DefaultCodecSupport applicationProvider, DeviceHelper context, DefaultCodecSupport repositoryProvider, TokenStore tokenStore, DefaultCodecSupport dispatcherProvider, DefaultCodecSupport sessionProvider, DefaultCodecSupport storageProvider, DefaultCodecSupport clockProvider, DefaultCodecSupport loggerProvider, DefaultCodecSupport networkProvider, TokenConfig tokenConfig, DefaultCodecSupport userProvider, DefaultCodecSupport settingsProvider)
  {
    // Every non-provider field is assigned before the first provider is built. So when this is
    // handed to InjectProvider.create, those fields already hold their arguments rather than null.
    this.applicationProvider = applicationProvider;
    this.context = context;
    this.repositoryProvider = repositoryProvider;
    this.tokenStore = tokenStore;
    this.tokenConfig = tokenConfig;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    // One provider per binding id
    injectProvider0 = InjectProvider.create(this, 0);
    // For example, injectProvider1 gets id 1, matching its name. The ids run from 0 to 126 with no
    // gaps, 127 providers in all.
    injectProvider1 = InjectProvider.create(this, 1);
    injectProvider2 = InjectProvider.create(this, 2);
    injectProvider3 = InjectProvider.create(this, 3);
    injectProvider4 = InjectProvider.create(this, 4);
    injectProvider5 = InjectProvider.create(this, 5);
    injectProvider6 = InjectProvider.create(this, 6);
    injectProvider7 = InjectProvider.create(this, 7);
    injectProvider8 = InjectProvider.create(this, 8);
    injectProvider9 = InjectProvider.create(this, 9);
    injectProvider10 = InjectProvider.create(this, 10);
    injectProvider11 = InjectProvider.create(this, 11);
    injectProvider12 = InjectProvider.create(this, 12);
    injectProvider13 = InjectProvider.create(this, 13);
    injectProvider14 = InjectProvider.create(this, 14);
    injectProvider15 = InjectProvider.create(this, 15);
    injectProvider16 = InjectProvider.create(this, 16);
    injectProvider17 = InjectProvider.create(this, 17);
    injectProvider18 = InjectProvider.create(this, 18);
    injectProvider19 = InjectProvider.create(this, 19);
    injectProvider20 = InjectProvider.create(this, 20);
    injectProvider21 = InjectProvider.create(this, 21);
    injectProvider22 = InjectProvider.create(this, 22);
    injectProvider23 = InjectProvider.create(this, 23);
    injectProvider24 = InjectProvider.create(this, 24);
    injectProvider25 = InjectProvider.create(this, 25);
    injectProvider26 = InjectProvider.create(this, 26);
    injectProvider27 = InjectProvider.create(this, 27);
    injectProvider28 = InjectProvider.create(this, 28);
    injectProvider29 = InjectProvider.create(this, 29);
    injectProvider30 = InjectProvider.create(this, 30);
    injectProvider31 = InjectProvider.create(this, 31);
    injectProvider32 = InjectProvider.create(this, 32);
    injectProvider33 = InjectProvider.create(this, 33);
    injectProvider34 = InjectProvider.create(this, 34);
    injectProvider35 = InjectProvider.create(this, 35);
    injectProvider36 = InjectProvider.create(this, 36);
    injectProvider37 = InjectProvider.create(this, 37);
    injectProvider38 = InjectProvider.create(this, 38);
    injectProvider39 = InjectProvider.create(this, 39);
    injectProvider40 = InjectProvider.create(this, 40);
    injectProvider41 = InjectProvider.create(this, 41);
    injectProvider42 = InjectProvider.create(this, 42);
    injectProvider43 = InjectProvider.create(this, 43);
    injectProvider44 = InjectProvider.create(this, 44);
    injectProvider45 = InjectProvider.create(this, 45);
    injectProvider46 = InjectProvider.create(this, 46);
    injectProvider47 = InjectProvider.create(this, 47);
    injectProvider48 = InjectProvider.create(this, 48);
    injectProvider49 = InjectProvider.create(this, 49);
    injectProvider50 = InjectProvider.create(this, 50);
    injectProvider51 = InjectProvider.create(this, 51);
    injectProvider52 = InjectProvider.create(this, 52);
    injectProvider53 = InjectProvider.create(this, 53);
    injectProvider54 = InjectProvider.create(this, 54);
    injectProvider55 = InjectProvider.create(this, 55);
    injectProvider56 = InjectProvider.create(this, 56);
    injectProvider57 = InjectProvider.create(this, 57);
    injectProvider58 = InjectProvider.create(this, 58);
    injectProvider59 = InjectProvider.create(this, 59);
    injectProvider60 = InjectProvider.create(this, 60);
    injectProvider61 = InjectProvider.create(this, 61);
    injectProvider62 = InjectProvider.create(this, 62);
    injectProvider63 = InjectProvider.create(this, 63);
    injectProvider64 = InjectProvider.create(this, 64);
    injectProvider65 = InjectProvider.create(this, 65);
    injectProvider66 = InjectProvider.create(this, 66);
    injectProvider67 = InjectProvider.create(this, 67);
    injectProvider68 = InjectProvider.create(this, 68);
    injectProvider69 = InjectProvider.create(this, 69);
    injectProvider70 = InjectProvider.create(this, 70);
    injectProvider71 = InjectProvider.create(this, 71);
    injectProvider72 = InjectProvider.create(this, 72);
    injectProvider73 = InjectProvider.create(this, 73);
    injectProvider74 = InjectProvider.create(this, 74);
    injectProvider75 = InjectProvider.create(this, 75);
    injectProvider76 = InjectProvider.create(this, 76);
    injectProvider77 = InjectProvider.create(this, 77);
    injectProvider78 = InjectProvider.create(this, 78);
    injectProvider79 = InjectProvider.create(this, 79);
    // injectProvider80 is created in id order here, even though its field is declared after
    // settingsProvider.
    injectProvider80 = InjectProvider.create(this, 80);
    injectProvider81 = InjectProvider.create(this, 81);
    injectProvider82 = InjectProvider.create(this, 82);
    injectProvider83 = InjectProvider.create(this, 83);
    injectProvider84 = InjectProvider.create(this, 84);
    injectProvider85 = InjectProvider.create(this, 85);
    injectProvider86 = InjectProvider.create(this, 86);
    injectProvider87 = InjectProvider.create(this, 87);
    injectProvider88 = InjectProvider.create(this, 88);
    injectProvider89 = InjectProvider.create(this, 89);
    injectProvider90 = InjectProvider.create(this, 90);
    injectProvider91 = InjectProvider.create(this, 91);
    injectProvider92 = InjectProvider.create(this, 92);
    injectProvider93 = InjectProvider.create(this, 93);
    injectProvider94 = InjectProvider.create(this, 94);
    injectProvider95 = InjectProvider.create(this, 95);
    injectProvider96 = InjectProvider.create(this, 96);
    injectProvider97 = InjectProvider.create(this, 97);
    injectProvider98 = InjectProvider.create(this, 98);
    injectProvider99 = InjectProvider.create(this, 99);
    injectProvider100 = InjectProvider.create(this, 100);
    injectProvider101 = InjectProvider.create(this, 101);
    injectProvider102 = InjectProvider.create(this, 102);
    injectProvider103 = InjectProvider.create(this, 103);
    injectProvider104 = InjectProvider.create(this, 104);
    injectProvider105 = InjectProvider.create(this, 105);
    injectProvider106 = InjectProvider.create(this, 106);
    injectProvider107 = InjectProvider.create(this, 107);
    injectProvider108 = InjectProvider.create(this, 108);
    injectProvider109 = InjectProvider.create(this, 109);
    injectProvider110 = InjectProvider.create(this, 110);
    injectProvider111 = InjectProvider.create(this, 111);
    injectProvider112 = InjectProvider.create(this, 112);
    injectProvider113 = InjectProvider.create(this, 113);
    injectProvider114 = InjectProvider.create(this, 114);
    injectProvider115 = InjectProvider.create(this, 115);
    injectProvider116 = InjectProvider.create(this, 116);
    injectProvider117 = InjectProvider.create(this, 117);
    injectProvider118 = InjectProvider.create(this, 118);
    injectProvider119 = InjectProvider.create(this, 119);
    injectProvider120 = InjectProvider.create(this, 120);
    injectProvider121 = InjectProvider.create(this, 121);
    injectProvider122 = InjectProvider.create(this, 122);
    // Providers 123 to 126 are created last. Their fields are interleaved with the clock,
    // dispatcher, session and storage fields, but creation still follows id order.
    injectProvider123 = InjectProvider.create(this, 123);
    injectProvider124 = InjectProvider.create(this, 124);
    injectProvider125 = InjectProvider.create(this, 125);
    injectProvider126 = InjectProvider.create(this, 126);
  }
  
  /**
   * The static getters take the component explicitly and read the field directly, with no copy. A
   * null component throws NullPointerException.
   */
  public static DeviceHelper getContext(AppComponent component)
  {
    return component.context;
  }
  
  /**
   * Returns the third constructor argument, the repository module.
   */
  public static DefaultCodecSupport getRepositoryProvider(AppComponent component)
  {
    return component.repositoryProvider;
  }
  
  /**
   * Returns the fourth constructor argument unchanged.
   */
  public static TokenStore getTokenStore(AppComponent component)
  {
    return component.tokenStore;
  }
  
  /**
   * Returns the tenth constructor argument, the one passed just before tokenConfig.
   */
  public static DefaultCodecSupport getNetworkProvider(AppComponent component)
  {
    return component.networkProvider;
  }
  
  /**
   * Returns the twelfth constructor argument, the one passed just before settingsProvider.
   */
  public static DefaultCodecSupport getUserProvider(AppComponent component)
  {
    return component.userProvider;
  }
  
  /**
   * Builds a new Gson with new adapter instances on every call and looks up the reporter once per
   * call; nothing is cached on the component. A Gson instance is immutable once created, so
   * callers can share the one they get back.
   */
  public final Gson createGson()
  {
    // Binding id 3 is expected to yield an ErrorReporter2. If that binding changes type, this cast
    // throws ClassCastException before any Gson is built. The single reporter fetched here is
    // shared by the Home, ChatSetup and ChatDetail deserializers.
    ErrorReporter2 errorReporter = (ErrorReporter2)injectProvider3.get();
    // registerTypeAdapter binds only the exact type given, not its subclasses, so a subclass of
    // Order or Home is not handled by these adapters. The five DatasourceModuleProvideGson objects
    // are used only for the Type keys of the next five registrations. With
    // excludeFieldsWithoutExposeAnnotation, a field without @Expose is neither written nor read,
    // and ObservableExclusionStrategy can skip further fields on top of that.
    return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(SellingMethod.class, new SellingMethodJsonSerializer()).registerTypeAdapter(Order.class, new OrderDeserializer()).registerTypeAdapter(new DatasourceModuleProvideGson1().getType(), new JsonTypeAdapter()).registerTypeAdapter(new DatasourceModuleProvideGson2().getType(), new JsonTypeDeserializer()).registerTypeAdapter(new DatasourceModuleProvideGson3().getType(), new PaymentProviderDeserializer()).registerTypeAdapter(new DatasourceModuleProvideGson4().getType(), new AuthenticationDeserializer()).registerTypeAdapter(new DatasourceModuleProvideGson5().getType(), new TokenAuthenticationDeserializer()).registerTypeAdapter(Home.class, new HomeSectionsDeserializer(errorReporter)).registerTypeAdapter(StatusValue.class, new StatusValueDeserializer()).registerTypeAdapter(SourceOperation.class, new SourceOperationAdapter()).registerTypeAdapter(SuggestionsState.class, new SuggestionsStateDeserializer()).registerTypeAdapter(ChatSetup.class, new ChatSetupDeserializer(errorReporter)).registerTypeAdapter(ChatDetail.class, new ChatDetailDeserializer(errorReporter)).registerTypeAdapter(ChatPayloadContent.class, new ChatPayloadContentDeserializer()).setExclusionStrategies(new ObservableExclusionStrategy()).create();
  }
}
