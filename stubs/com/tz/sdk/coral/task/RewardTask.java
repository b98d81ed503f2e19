// Stand-in for the Coral (tz) ad SDK's RewardTask (an ad service, not served here): the reward task
// attached to an ad.
package com.tz.sdk.coral.task;

public class RewardTask {
}
