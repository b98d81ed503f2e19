// Stand-in for the mini-game platform SDK's BannerAdParam (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class BannerAdParam extends BaseAdParam<BannerAdParam> {
}
