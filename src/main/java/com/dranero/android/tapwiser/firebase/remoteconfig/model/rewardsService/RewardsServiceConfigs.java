package com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService;

/**
 * Settings of rewards_service_configuration; the app reads none.
 */
public class RewardsServiceConfigs {
}
