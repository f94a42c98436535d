/*
 * Screen for the profile, exposed as the shared PROFILE constant.
 */
package analytics.events;

public final class ProfileScreen extends Screen {
    public static final ProfileScreen PROFILE = new ProfileScreen("profile");

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1567805870;
    }

    @Override
    public String toString() {
        return "Profile";
    }

    public ProfileScreen(String name) {
        super(name);
    }
}
