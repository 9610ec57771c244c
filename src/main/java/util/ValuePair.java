package util;

import androidx.core.util.Pair;

/**
 * A pair of values, usable wherever androidx's Pair is asked for (shared-element transitions).
 */
public class ValuePair<F, S> extends Pair<F, S> {

    public ValuePair(F first, S second) {
        super(first, second);
    }
}
