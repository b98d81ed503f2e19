// Stand-in for the mini-game platform SDK's Pangle ad slot parameters (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk.tt.params;

/**
 * An ad slot of the Pangle (TT) adapter: its code id.
 */
public abstract class BaseAdParam<T extends BaseAdParam<T>> {
    private String codeId;

    @SuppressWarnings("unchecked")
    public T setCodeId(String codeId) {
        this.codeId = codeId;
        return (T) this;
    }

    public String getCodeId() {
        return codeId;
    }
}
