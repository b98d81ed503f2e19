// Stand-in for the mini-game platform SDK's FullscreenAdParam (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class FullscreenAdParam extends BaseAdParam<FullscreenAdParam> {
}
