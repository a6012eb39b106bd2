/*
 * Turns support-screen analytics data into Segment Properties. A caller creates one of the two
 * holder classes, fills every field in a single initialize call, and passes it to the matching
 * static mapper. The mapper copies each field under a fixed snake_case key. Both mappers write the
 * same five keys, and the detailed one adds description_text. A field that initialize never set is
 * still null and is put as null.
 */
package com.dranero.android.tapwiser.myAccount.supportAnalytics;

import com.segment.analytics.Properties;

public class SupportEventMapper {

    /**
     * Mutable holder whose only setter is initialize. The mappers read its private fields
     * directly, which Java allows because both are nested in SupportEventMapper.
     */
    public static class SupportEventData {
        private String supportCategoryNative;
        private String supportCategoryEnglish;
        private String screenName;
        private String appInstance;
        private String referrer;

        public void initialize(String supportCategoryNative, String supportCategoryEnglish, String screenName, String appInstance, String referrer) {
            this.supportCategoryNative = supportCategoryNative;
            this.supportCategoryEnglish = supportCategoryEnglish;
            this.screenName = screenName;
            this.appInstance = appInstance;
            this.referrer = referrer;
        }
    }

    public static class DetailedSupportEventData {
        private String supportCategoryNative;
        private String supportCategoryEnglish;
        private String descriptionText;
        private String screenName;
        private String appInstance;
        private String referrer;

        public void initialize(String supportCategoryNative, String supportCategoryEnglish, String descriptionText, String screenName, String appInstance, String referrer) {
            this.supportCategoryNative = supportCategoryNative;
            this.supportCategoryEnglish = supportCategoryEnglish;
            this.descriptionText = descriptionText;
            this.screenName = screenName;
            this.appInstance = appInstance;
            this.referrer = referrer;
        }
    }

    /**
     * Builds a new Properties on every call, so one event never shares state with another. A null
     * data argument throws NullPointerException on the first field read.
     */
    public static Properties toSupportProperties(SupportEventData data) {
        Properties properties = new Properties();
        properties.put("support_category_native", data.supportCategoryNative);
        properties.put("support_category_english", data.supportCategoryEnglish);
        properties.put("screen_name", data.screenName);
        properties.put("app_instance", data.appInstance);
        properties.put("referrer", data.referrer);
        return properties;
    }

    public static Properties toDetailedSupportProperties(DetailedSupportEventData data) {
        Properties properties = new Properties();
        properties.put("support_category_native", data.supportCategoryNative);
        properties.put("support_category_english", data.supportCategoryEnglish);
        properties.put("description_text", data.descriptionText);
        properties.put("screen_name", data.screenName);
        properties.put("app_instance", data.appInstance);
        properties.put("referrer", data.referrer);
        return properties;
    }
}
