package network;

/**
 * What the profile repositories ask of the session to build their requests: the customer id that
 * the API paths take (SessionManager implements it).
 */
public interface RequestExecutor {
    String getToken();

    String getUserId();
}
