// Stand-in for the YL video SDK's ad engine base (com.draralio.sdk.ylad.engine, not in the tree).
package com.draralio.sdk.ylad.engine;

/**
 * Holds the engine's ad name and the name it is registered under; the name is applied once here,
 * and subclasses that change getAdName apply it again.
 */
public class BaseAdEngine {
    private final String adName;
    public String appliedName;

    public BaseAdEngine(String adName) {
        this.adName = adName;
        applyAdName(getAdName());
    }

    public String getAdName() {
        return adName;
    }

    public void applyAdName(String name) {
        appliedName = name;
    }
}
