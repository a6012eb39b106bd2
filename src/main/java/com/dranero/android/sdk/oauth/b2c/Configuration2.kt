/*
 * Holds the SDK settings and derives authority entries from policies. Each (policy name,
 * isDefault) pair becomes an Authority whose URL is oAuth followed by the policy name.
 */
package com.dranero.android.sdk.oauth.b2c

import com.dranero.android.sdk.oauth.exception.PolicyNameChangedException

data class Configuration2(
    val clientId: String,
    val redirectUri: String,
    val scopes: List<String>,
    val oAuth: String,
    val getTokenSynchronized: Boolean,
    val trackErrorEnabled: Boolean,
    val trackTimingEnabled: Boolean,
    val expiredTokenInSeconds: Int,
    val cacheTokenEnabled: Boolean,
    val policies: List<Pair<String, Boolean>>
) {
    /**
     * The list is rebuilt on every read, so each access creates new Authority objects.
     */
    val authorities: ArrayList<AzureConfigWriter.Authority>
        get() {
            return policies.map { AzureConfigWriter.Authority("$oAuth${it.first}", it.second) }
                .toCollection(ArrayList())
        }

    /**
     * Matching is by substring, so the first URL that contains the name wins: "signin" also
     * matches "oAuth/signin_v2" if that entry comes first.
     */
    fun getAuthority(policy: String): AzureConfigWriter.Authority {
        return authorities.firstOrNull { it.getAuthorityUrl().contains(policy) }
            ?: throw PolicyNameChangedException("Policy not found: $policy")
    }

    /**
     * first throws NoSuchElementException when no policy pair is marked default. When several are
     * marked, the earliest one is used.
     */
    val defaultAuthorityUrl: String
        get() {
            return authorities.first { it.isDefault() }.getAuthorityUrl()
        }
}
