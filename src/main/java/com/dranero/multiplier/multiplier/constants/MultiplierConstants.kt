/*
 * Holds the string constants for multiplier analytics: event names, property keys, property values
 * for buttons, and screen names. Each group is a nested class whose companion object carries const
 * vals. They are read as paths like MultiplierConstants.Analytics.Properties.screenName and can be
 * used wherever a compile-time constant is required.
 */
package com.dranero.multiplier.multiplier.constants

object MultiplierConstants {
    class Analytics {
        class Events {
            companion object {
                const val requestSuccessful: String = "Multiplier Successful"
                const val requestFailed: String = "Multiplier Error"
                const val buttonClicked: String = "Button Clicked"
            }
        }

        /**
         * These values become the keys of every map AnalyticsHelper builds, so changing one
         * changes the key sent with each event.
         */
        class Properties {
            companion object {
                const val screenName: String = "screen_name"
                const val failureReason: String = "failure_reason"
                const val buttonName: String = "button_name"
                const val buttonLabel: String = "button_label"
                const val referrerName: String = "referrer"

            }
        }

        class Values {

            companion object {
                const val buttonLearnMoreName: String = "Learn more"
                const val buttonLearnMoreLabel: String = "QUIERO SABER MÁS"

                const val buttonLetsStartName: String = "Click here to join"
                const val buttonLetsStartLabel: String = "COMENZAR"

                const val buttonBackButton: String = "Back"
            }

        }

        class Screens {
            companion object {
                const val landingPage: String = "Multiplier Landing Page"
                const val faq: String = "Multiplier more info"
            }
        }
    }

}
