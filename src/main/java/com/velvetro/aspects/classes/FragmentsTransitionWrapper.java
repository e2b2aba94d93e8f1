/*
 * Gives an AFragmentsTransition annotation value-based equality and hashing, so transitions can
 * serve as set elements or map keys. Two wrappers are equal exactly when all ten attributes match,
 * from target and page through the animation settings, retry delay and stack flag, and hashCode
 * combines those same ten attributes.
 */
package com.velvetro.aspects.classes;

import com.velvetro.aspects.annotations.AFragmentsTransition;

public final class FragmentsTransitionWrapper {

    /**
     * Must be non-null, because equals and hashCode call its methods without a check.
     */
    private AFragmentsTransition transaction;

    public FragmentsTransitionWrapper(AFragmentsTransition transaction) {
        this.transaction = transaction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FragmentsTransitionWrapper that = (FragmentsTransitionWrapper) o;

        // Each attribute is compared by value, and the first mismatch returns false.
        if (transaction.target() != that.transaction.target()) return false;
        if (transaction.page() != that.transaction.page()) return false;
        if (transaction.animate() != that.transaction.animate()) return false;
        if (transaction.animationIn() != that.transaction.animationIn()) return false;
        if (transaction.animationOut() != that.transaction.animationOut()) return false;
        if (transaction.restoreState() != that.transaction.restoreState()) return false;
        if (transaction.reverseAnimation() != that.transaction.reverseAnimation()) return false;
        if (transaction.uniquePage() != that.transaction.uniquePage()) return false;
        if (transaction.retryDelayWhenAnimating() != that.transaction.retryDelayWhenAnimating())
            return false;
        if (transaction.stack() != that.transaction.stack()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same attributes as equals, so equal
        // wrappers hash equally. Booleans contribute 1 or 0.
        int result = transaction.target();
        result = 31 * result + transaction.page();
        result = 31 * result + (transaction.animate() ? 1 : 0);
        result = 31 * result + transaction.animationIn();
        result = 31 * result + transaction.animationOut();
        result = 31 * result + (transaction.restoreState() ? 1 : 0);
        result = 31 * result + (transaction.reverseAnimation() ? 1 : 0);
        result = 31 * result + (transaction.uniquePage() ? 1 : 0);
        // The long delay is folded to an int by XORing its high and low 32 bits. Example:
        // 0x100000001 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (transaction.retryDelayWhenAnimating() ^ (transaction.retryDelayWhenAnimating() >>> 32));
        result = 31 * result + (transaction.stack() ? 1 : 0);
        return result;
    }
}
