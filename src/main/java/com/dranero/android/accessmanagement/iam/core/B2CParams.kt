/*
 * Builds the list of key/value parameters sent with B2C requests. Builder stores entries in a hash
 * map keyed by IAMConstants.B2CParams.Key constants. Each with* method adds one or more entries
 * and, except withCredentials, returns the same builder so calls can chain. build then copies the
 * map into a list of android.util.Pair. Because a map backs it, setting a key twice keeps the last
 * value. Some methods read IdentityAccessManagement.instance at call time: its segment context,
 * the app's account info and the configured locale.
 */
package com.dranero.android.accessmanagement.iam.core

import android.util.Base64
import android.util.Pair
import androidx.annotation.VisibleForTesting
import com.dranero.android.accessmanagement.iam.model.segment.SegmentContext
import com.google.gson.Gson

/**
 * Namespace for the builder; it is internal, so only this module builds B2C parameter lists.
 */
internal object B2CParams {

    internal class Builder {

        /**
         * Backing store for every with* call. A repeated key overwrites its earlier value, so the
         * last call for a key wins.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        val params = hashMapOf<String, String>()

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        fun addPair(k: String, v: String): Builder = apply {
            params[k] = v
        }

        /**
         * Copies each map entry into a new android.util.Pair list. The order follows HashMap
         * iteration, not the order of the with* calls. An empty builder yields an empty list.
         */
        fun build(): List<Pair<String, String>> {
            val list = arrayListOf<Pair<String, String>>()
            for ((key, value) in params) {
                list.add(Pair(key, value))
            }
            return list
        }

        fun withAdditionalPOC(): Builder = addPair(
            k = IAMConstants.B2CParams.Key.ADDITIONAL_POC,
            v = IAMConstants.B2CParams.Value.ADDITIONAL_POC
        )

        fun withAjsTraitUid(uid: String): Builder = addPair(
            k = IAMConstants.B2CParams.Key.AJS_UNIQUE_UID,
            v = uid
        )

        /**
         * Adds nothing when IdentityAccessManagement has no segment context. Otherwise aid only
         * picks the key: null or empty gives ajs_iam_aid, and anything else gives ajs_aid. In both
         * cases the value is the context's own ajsAid, never aid itself. The Base64-encoded
         * context is added as well.
         */
        fun withAjsIamAid(aid: String? = null): Builder {
            IdentityAccessManagement.instance.segmentContext?.let { segmentContext ->
                if (aid.isNullOrEmpty()) {
                    addPair(
                        k = IAMConstants.B2CParams.Key.AJS_IAM_AID,
                        v = segmentContext.ajsAid
                    )
                } else {
                    addPair(
                        k = IAMConstants.B2CParams.Key.AJS_AID,
                        v = segmentContext.ajsAid
                    )
                }
                withSegmentContext(segmentContext)
            }
            return this
        }

        fun withCustomParams(json: String): Builder {
            return addPair(
                k = IAMConstants.B2CParams.Key.CUSTOM_PARAMS,
                v = json
            )
        }

        @VisibleForTesting
        fun withSegmentContext(ctx: SegmentContext): Builder {
            // Serialises the context to JSON with Gson, then encodes it as Base64 with NO_WRAP so
            // the value has no line breaks before it is stored under the context key.
            val ctxJson = Gson().toJson(ctx)
            val ctxEncoded = Base64.encodeToString(ctxJson.toByteArray(), Base64.NO_WRAP)
            return addPair(IAMConstants.B2CParams.Key.CONTEXT, ctxEncoded)
        }

        /**
         * Returns Unit rather than the builder, so it cannot sit inside a chain. The keys it sends
         * are contact and mobile_token.
         */
        fun withCredentials(username: String, password: String) {
            addPair(IAMConstants.B2CParams.Key.USERNAME, username)
            addPair(IAMConstants.B2CParams.Key.PASSWORD, password)
        }

        fun withIdTokenHint(idToken: String): Builder {
            return addPair(
                k = IAMConstants.B2CParams.Key.ID_TOKEN_HINT,
                v = idToken
            )
        }

        /**
         * The default selectedAccount is read from the app's account info on each call. Account A1
         * with uid u9 gives A1_u9. With no account info or no selected account, the value is just
         * u9.
         */
        fun withAjsUid(
            uid: String,
            selectedAccount: String? = IdentityAccessManagement.instance.getAccountInfoFromApp()?.selectedAccount
        ): Builder {
            val ajsUidValue = selectedAccount?.let { "${it}_${uid}" } ?: uid
            return addPair(IAMConstants.B2CParams.Key.AJS_UID, ajsUidValue)
        }

        fun withPrompt(): Builder = addPair(
            k = IAMConstants.B2CParams.Key.PROMPT,
            v = IAMConstants.B2CParams.Value.PROMPT
        )

        fun withReferral(referral: String): Builder = addPair(
            k = IAMConstants.B2CParams.Key.REFERRAL,
            v = referral
        )

        fun withIsWebview(): Builder = addPair(
            k = IAMConstants.B2CParams.Key.IS_WEB_VIEW,
            v = IAMConstants.B2CParams.Value.IS_WEB_VIEW
        )

        fun withTermsUpdatedAt(termsUpdatedAt: String): Builder = addPair(
            k = IAMConstants.B2CParams.Key.TERMS_UPDATED_AT,
            v = termsUpdatedAt
        )

        fun withUpdateField(field: String): Builder = addPair(
            k = IAMConstants.B2CParams.Key.UPDATE,
            v = field
        )

        fun withAttemptsExceeded(): Builder = addPair(
            k = IAMConstants.B2CParams.Key.ATTEMPTS_EXCEEDED,
            v = IAMConstants.B2CParams.Value.ATTEMPTS_EXCEEDED
        )

        fun withPreventZone(): Builder = addPair(
            k = IAMConstants.B2CParams.Key.PREVENT_ZONE,
            v = IAMConstants.B2CParams.Value.PREVENT_ZONE
        )

        fun withLocale(): Builder {
            // Uses only the language part of the configured locale. pt becomes pt-br, while any
            // other language, such as en, passes through unchanged.
            val locale = IdentityAccessManagement.instance.configs.locale.language.let {
                if (it == IAMConstants.B2CParams.Value.PT_LANGUAGE) {
                    IAMConstants.B2CParams.Value.PT_BR_LANGUAGE
                } else {
                    it
                }
            }
            return addPair(
                k = IAMConstants.B2CParams.Key.UI_LOCALES,
                v = locale
            )
        }
    }
}
