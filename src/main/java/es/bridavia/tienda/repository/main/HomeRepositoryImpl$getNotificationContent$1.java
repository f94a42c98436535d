package es.bridavia.tienda.repository.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of HomeRepositoryImpl.getNotificationContent's flow: emits the cached content of the
 * notification, then the fetched one when it differs (GetNotificationContentFlow, sharing the
 * repository's draftCache).
 */
final class HomeRepositoryImpl$getNotificationContent$1 implements Function2<FlowCollector, Continuation, Object> {
    private final HomeRepositoryImpl repository;
    private final String apiPath;

    HomeRepositoryImpl$getNotificationContent$1(HomeRepositoryImpl repository, String apiPath, Continuation completion) {
        this.repository = repository;
        this.apiPath = apiPath;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return new GetNotificationContentFlow(repository.endpoints, repository.sessionStore, repository.draftCache, apiPath)
                .invoke(collector, continuation);
    }
}
