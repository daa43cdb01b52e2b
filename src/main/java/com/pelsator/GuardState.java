/*
 * A mutable holder: setEnabled changes only this object until it is passed to Guard.save.
 */
package com.pelsator;

/** The saved once-per-install switch of {@link Guard}. */
public class GuardState {
    private boolean enabled;

    public GuardState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
