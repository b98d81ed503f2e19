// Stand-in for the mini-game platform SDK's RewardVideoAdParam (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class RewardVideoAdParam extends BaseAdParam<RewardVideoAdParam> {
}
