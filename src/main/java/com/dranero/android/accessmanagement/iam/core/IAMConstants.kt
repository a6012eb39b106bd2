/*
 * Gathers the shared constants of the identity module: tags, activity request codes, the parameter
 * keys and values that B2CParams.Builder sends, analytics names and properties, and the enums that
 * name flows. Flow links each flow to the code a web page reports and to an analytics label.
 * AccountUpdateField turns an update field name into its Flow. Constants live in objects,
 * companion objects and nested types, so callers reach them by full path, such as
 * IAMConstants.B2CParams.Key.PROMPT.
 */
package com.dranero.android.accessmanagement.iam.core

object IAMConstants {

    const val IAM_MESSAGE_TAG = "[IAM]"
    const val CRASHLYTICS_TAG = "IAM"
    const val MODULE_NAME = "IdentityAccessManagement"
    /**
     * Request codes for launched screens. Together with the IntentCodes values they are all
     * distinct, so a result can be matched to the request that produced it.
     */
    const val UPDATE_ACCOUNT_CODE = 540
    const val TOKEN_REQUEST_CODE = 539
    /**
     * These are plain labels. They differ from B2CParams.Key.USERNAME and PASSWORD, which are the
     * query keys contact and mobile_token.
     */
    const val USERNAME = "USERNAME"
    const val PASSWORD = "PASSWORD"
    const val BUSINESS_REGISTER_CODE = 541
    const val SPINNER_EMPTY = "-"
    const val AUTHENTICATION_RESPONSE = "LOGIN_RESULT_AUTHENTICATION_RESPONSE"

    /**
     * B2CParams object
     */
    class B2CParams {
        /**
         * Query keys used by B2CParams.Builder. Each with* method there pairs one of these with a
         * Value constant or a string passed in by the caller.
         */
        class Key {
            companion object {
                // Segment parameters to B2C
                const val AJS_IAM_AID = "ajs_iam_aid"
                const val AJS_AID = "ajs_aid"
                const val AJS_UID = "ajs_uid"
                const val AJS_UNIQUE_UID = "ajs_trait_unique_user_id"
                const val CONTEXT = "context"

                const val USERNAME = "contact"
                const val PASSWORD = "mobile_token"
                const val ID_TOKEN_HINT = "id_token_hint"
                const val IS_WEB_VIEW = "isWebview"
                const val PROMPT = "prompt"
                const val REFERRAL = "referral"
                const val TERMS_UPDATED_AT = "terms-updated-at"
                const val UPDATE = "update"
                const val ATTEMPTS_EXCEEDED = "attempts-exceeded"
                const val PREVENT_ZONE = "prevent-zone"
                const val ADDITIONAL_POC = "additional-poc"
                const val UI_LOCALES = "ui_locales"
                const val CUSTOM_PARAMS = "custom_params"
            }
        }
        /**
         * Fixed values for flag-style keys, which are all sent as 1. PT_LANGUAGE and
         * PT_BR_LANGUAGE drive the language swap in withLocale.
         */
        class Value {
            companion object {
                const val IS_WEB_VIEW = "1"
                const val PROMPT = "login"
                const val ATTEMPTS_EXCEEDED = "1"
                const val PREVENT_ZONE = "1"
                const val ADDITIONAL_POC = "1"
                const val PT_LANGUAGE = "pt"
                const val PT_BR_LANGUAGE = "pt-br"
            }
        }

        /**
         * ATTEMPTS_EXCEEDED here is an error code, while Key.ATTEMPTS_EXCEEDED is the request key
         * with the same name.
         */
        class Error {
            companion object {
                const val ATTEMPTS_EXCEEDED = "aadb2c90157"
            }
        }
    }

    /**
     * Keys for values passed between screens as Intent extras.
     */
    object IntentExtras {
        const val EXTRA_AUTH_RESPONSE = "EXTRA_AUTH_RESPONSE"
        const val EXTRA_CUST_ID = "EXTRA_CUST_ID"
    }

    object IntentCodes {
        const val REQ_CODE_WAIT_SCREEN = 851
        const val REQ_CODE_ADD_POC = 852
    }

    /**
     * Analytics constants sit in interfaces with companion objects, so they are read as
     * Analytics.Key.X without any instance.
     */
    interface Analytics {
        interface Key {
            companion object {
                const val CATEGORY_ONBOARDING = "Onboarding"
                const val CATEGORY = "category"
                const val USER_ID = "user_id"
                const val ACCOUNT_ID = "account_id"
                const val SEGMENT = "segment"
                const val UNIQUE_USER_ID = "unique_user_id"
                const val INITIAL_ONBOARDING = "initial_onboarding"
                const val APP_INSTANCE = "app_instance"
                const val PHONE_NUMBER = "phone_number"
                const val FAILURE_REASON = "failure_reason"
                const val INVALID_INFORMATION = "invalid information"
                const val MISSING_INFORMATION = "missing information"
                const val SERVER_ERROR = "server error"
                const val CLIENT_REGISTRATION = "Client Registration"
                const val ERROR_VALUES = "error_values"
                const val APP_OPENED = "app opened"
                const val URL = "url"
                const val BUSINESS_ADDRESS_ONE = "business_address_one"
                const val BUSINESS_ADDRESS_TWO = "business_address_two"
                const val BUSINESS_ADDRESS_CITY = "business_address_city"
                const val BUSINESS_ADDRESS_STATE = "business_address_state"
                const val BUSINESS_ADDRESS_POSTAL_CODE = "business_address_postal_code"
                const val TAX_ID = "tax_id"
                const val BUSINESS_NAME = "business_name"
                const val REFERRER = "referrer"
                const val LINK_NAME = "link_name"
                const val LINK_LABEL = "link_label"
                const val REQUESTER_NAME = "requester_name"
                const val REQUESTER_EMAIL = "requester_email"
                const val REQUESTER_PHONE_NUMBER = "requester_phone_number"
                const val FIELD_TYPE = "field_type"
                const val PREVIOUS_VALUE = "previous_value"
                const val NEW_VALUE = "new_value"
                const val DATE_UPDATED = "date_updated"
                const val SCREEN_NAME = "screen_name"
            }
        }

        interface Value {
            companion object {
                const val LINK_NAME = "Back to Add a Business"
                const val SCREEN_NAME = "Client Registration Conclusion Screen"
                const val DESTINATION = "Add a Business"
            }
        }

        /**
         * Event names, written as display strings. The Key constants above name the properties
         * attached to these events.
         */
        interface Event {
            companion object {
                const val SIGNIN_SIGNUP_SCREEN = "Decision Screen Viewed"
                const val EVENT_PP_AND_TNCS_COMPLETED = "Privacy Policy and T&Cs Completed"
                const val LINK_CLICKED = "Link Clicked"
                const val REGISTRATION_COMPLETED = "Registration Completed"
                const val CLIENT_REGISTRATION_STARTED = "Client Registration Started"
                const val CLIENT_REGISTRATION_SUBMIT = "Client Registration Submitted"
                const val CLIENT_REGISTRATION_ERROR = "Client Registration Error"
                const val CLIENT_REGISTRATION_SUCCESS = "Client Registration Submission Successful"
                const val LOGIN_COMPLETED = "Login Successful"
                const val FORGOT_PASSWORD_COMPLETED = "Forgot Password Completed"
                const val PHONE_NUMBER_CLICKED = "Phone Number Clicked"
                const val UPDATE_FIELD_COMPLETED = "Personal Information Update Completed"
                const val ADD_POC_WAIT_SCREEN_OPENED = "Wait Screen"
                const val ADD_POC_WAIT_SCREEN_ERROR = "Wait Expired Error"
                const val ONBOARDING_COMPLETED = "Onboarding Completed"
            }
        }
    }

    class ErrorSDKCode {
        companion object {
            const val FLAG_SDK_CANCEL = "auth_cancelled_by_sdk"
        }
    }

    class AccountUpdateField {
        companion object {
            const val NAME = "name"
            const val EMAIL = "email"
            const val PHONE = "phone"
            const val PASSWORD = "password"

            /**
             * Matching is case-sensitive: email gives UPDATE_EMAIL, but Email or any unknown name
             * throws IllegalArgumentException. Callers must pass one of the four constants above.
             */
            fun getUpdateFlow(updateField: String): Flow {
                return when (updateField) {
                    NAME -> Flow.UPDATE_NAME
                    EMAIL -> Flow.UPDATE_EMAIL
                    PHONE -> Flow.UPDATE_PHONE
                    PASSWORD -> Flow.UPDATE_PASSWORD
                    else -> throw IllegalArgumentException("No flow registered!")
                }
            }
        }
    }

    /**
     * webErrorCode is the code matched by get and hasRedirect. analyticsName is the label used for
     * tracking.
     */
    enum class Flow(
        val webErrorCode: String,
        val analyticsName: String
    ) {
        FORGOT_PASSWORD("forgotPassword", "Forgot Password"),
        LOGIN("login", "Login"),

        AUTO_LOGIN("autoLogin", "autoLogin"),

        REGISTER("register", "Register"),
        /**
         * ON_BOARDING and TERMS_AND_CONDITIONS both have an empty code. ON_BOARDING is declared
         * first, so get with an empty string returns ON_BOARDING.
         */
        ON_BOARDING("", "On Boarding"),
        UPDATE_EMAIL("updateEmail", "email"),
        UPDATE_PHONE("updatePhone", "mobile phone"),
        UPDATE_NAME("updateName", "name"),
        UPDATE_PASSWORD("updatePassword", "password"),
        CANCEL("cancel", "Cancel"),
        CLIENT_REGISTRATION("clientRegistration", "Client Registration"),
        SUPPORT_TELEPHONE("supportTelephone", "Support Phone"),
        SUPPORT_LINK("supportLink", ""),
        TERMS_AND_CONDITIONS(webErrorCode = "", "Terms and Conditions");

        companion object {
            /**
             * Scans values in declaration order and returns the first match. first throws
             * NoSuchElementException when nothing matches, so check codes from outside with
             * hasRedirect before calling get.
             */
            fun get(code: String) =
                values().first { it.webErrorCode == code }

            /**
             * True when any entry has this code. That includes the empty string, which ON_BOARDING
             * and TERMS_AND_CONDITIONS share.
             */
            fun hasRedirect(code: String) =
                values().any { it.webErrorCode == code }
        }
    }

    /**
     * value holds the label for each document type; DEFAULT has an empty label.
     */
    enum class IdentityValidationDocument(val value: String) {
        RNC("RNC"),
        CPF_CNPJ("CPF_CNPJ"),
        DEFAULT("")
    }

    enum class InvisibleFlow {
        AUTO_LOGIN,
        ACCOUNT_UPDATE,
        ALMU_AUTO_LOGIN
    }
}
