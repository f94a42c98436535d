package io.sentry.protocol;

/**
 * The user SentryLogAdapter sends to Sentry, under the name it uses: b is the user id.
 * io.sentry.protocol.User is final, so this holds the id and makes the User from it.
 */
public final class f0_2 {

    public String b;

    public User toUser() {
        final User user = new User();
        user.setId(b);
        return user;
    }
}
