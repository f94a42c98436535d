package fallback;

import app.ui.strength.StrengthUpdater;

/**
 * The strength bar's update for a change that moves nothing (the same strength again, or EMPTY to
 * INVALID_CHARACTERS): the bar stays as it is.
 */
public final class FallbackUpdater implements StrengthUpdater {
    public final int kind;

    public FallbackUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public void update() {
    }
}
