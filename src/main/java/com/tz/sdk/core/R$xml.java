/*
 * Holds the int identifier of one XML resource as a constant.
 */
package com.tz.sdk.core;

public final class R$xml {
    public static final int tzsdk_path = 2131951631;

    private R$xml() {
    }
}
