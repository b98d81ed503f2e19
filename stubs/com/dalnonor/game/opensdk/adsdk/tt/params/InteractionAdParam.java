// Stand-in for the mini-game platform SDK's InteractionAdParam (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class InteractionAdParam extends BaseAdParam<InteractionAdParam> {
}
