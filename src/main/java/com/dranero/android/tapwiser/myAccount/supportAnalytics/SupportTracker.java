/*
 * Receives support analytics calls through the SegmentEvents interface and forwards each one to
 * AnalyticsTattler. Inputs arrive as separate strings, a HashMap, a java.util.Properties or
 * Segment Properties, and each is turned into Segment Properties before it is forwarded. Both
 * constructors inject the tattler from the app component. The Parcel constructor needs this too,
 * because a Parcel carries only parcelText. Being Parcelable lets an instance travel inside a
 * Bundle or Intent and be rebuilt through CREATOR.
 */
package com.dranero.android.tapwiser.myAccount.supportAnalytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranero.android.crs.analytics2.SegmentCustomField;
import com.dranero.android.crs.analytics2.SegmentEvents;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.segment.analytics.Properties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportTracker implements SegmentEvents {

    /**
     * Protected so that SupportTrackerInjector, in the same package, can assign it. Every track
     * method dereferences it.
     */
    protected AnalyticsTattler analyticsTattler;
    /**
     * The only state written to a Parcel and read back from one.
     */
    private String parcelText;

    public SupportTracker() {
        TapApplication.getAppComponent().injectAccountItem(this);
    }

    /**
     * Copies the entries one by one. Their order follows HashMap iteration, which is unspecified,
     * and null values are copied unchanged.
     */
    private Properties toProperties(HashMap<String, Object> hashMap) {
        Properties p = new Properties();
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            p.put(entry.getKey(), entry.getValue());
        }
        return p;
    }

    /**
     * java.util.Properties is a Hashtable<Object,Object>, so keys come out as Object and are
     * turned into strings with toString. Hashtable rejects null keys and null values, so no null
     * reaches this loop.
     */
    private Properties toSegmentProperties(java.util.Properties zopimProperties) {
        Properties properties = new Properties();
        for (Map.Entry<Object, Object> entry : zopimProperties.entrySet()) {
            properties.put(entry.getKey().toString(), entry.getValue());
        }
        return properties;
    }

    /**
     * Goes through SupportEventMapper, so these five keys match the ones that trackEventWithDetail
     * and trackLocalizedEvent write.
     */
    @Override
    public void trackEvent(String supportCategoryNative, String supportCategoryEnglish, String screenName, String appInstance, String referrer) {
        SupportEventMapper.SupportEventData data = new SupportEventMapper.SupportEventData();
        data.initialize(supportCategoryNative, supportCategoryEnglish, screenName, appInstance, referrer);
        analyticsTattler.trackSupportCategory(SupportEventMapper.toSupportProperties(data));
    }

    @Override
    public void trackEventWithDetail(String supportCategoryNative, String supportCategoryEnglish, String descriptionText, String screenName, String appInstance, String referrer) {
        SupportEventMapper.DetailedSupportEventData detailedData = new SupportEventMapper.DetailedSupportEventData();
        detailedData.initialize(supportCategoryNative, supportCategoryEnglish, descriptionText, screenName, appInstance, referrer);
        analyticsTattler.trackSupportCategoryWithDescription(SupportEventMapper.toDetailedSupportProperties(detailedData));
    }

    /**
     * trackMapEvent, trackScreen, sendContext and identifyUser each copy their map with
     * toProperties; they differ only in which tattler method they call.
     */
    @Override
    public void trackMapEvent(HashMap<String, Object> hashMap) {
        analyticsTattler.trackSupportMapEvent(toProperties(hashMap));
    }

    @Override
    public void trackScreenViewed(java.util.Properties properties) {
        analyticsTattler.trackSupportScreenViewed(toSegmentProperties(properties));
    }

    @Override
    public void trackScreen(HashMap<String, Object> hashMap) {
        analyticsTattler.trackSupportScreen(toProperties(hashMap));
    }

    @Override
    public void trackHelpScreenOpened(java.util.Properties properties) {
        analyticsTattler.trackHelpScreenOpened(toSegmentProperties(properties));
    }

    @Override
    public void trackHelpNewMessage(java.util.Properties properties) {
        analyticsTattler.trackHelpNewMessage(toSegmentProperties(properties));
    }

    /**
     * Writes the five common keys with referrer fixed to null, then zendesk_id and
     * description_text, then one key per custom field. Custom values are stored as strings, so an
     * Integer 42 becomes "42", and a null value stays null. A custom key equal to an earlier key
     * replaces that value, since Properties is a map. A null or empty list adds nothing.
     */
    @Override
    public void trackTicketCreated(String supportCategoryNative, String supportCategoryEnglish, String screenName, String appInstance, String descriptionText, Long zendeskId, List<SegmentCustomField> customFields) {
        Properties properties = new Properties();
        properties.put("support_category_native", supportCategoryNative);
        properties.put("support_category_english", supportCategoryEnglish);
        properties.put("screen_name", screenName);
        properties.put("app_instance", appInstance);
        properties.put("referrer", null);
        properties.put("zendesk_id", zendeskId);
        properties.put("description_text", descriptionText);
        if (customFields != null && !customFields.isEmpty()) {
            for (SegmentCustomField customField : customFields) {
                if (customField.getValue() == null) {
                    properties.put(customField.getKey(), null);
                } else {
                    properties.put(customField.getKey(), customField.getValue().toString());
                }
            }
        }
        analyticsTattler.trackTicketCreated(properties);
    }

    @Override
    public void sendContext(HashMap<String, Object> hashMap) {
        analyticsTattler.sendSupportContext(toProperties(hashMap));
    }

    @Override
    public void trackPropertiesEvent(java.util.Properties properties) {
        analyticsTattler.trackSupportPropertiesEvent(toSegmentProperties(properties));
    }

    /**
     * The argument is already Segment Properties, so it is passed on without copying.
     */
    @Override
    public void trackWithProperties(Properties properties) {
        analyticsTattler.trackSupportWithProperties(properties);
    }

    @Override
    public void trackSegmentScreen(Properties properties) {
        analyticsTattler.trackSupportSegmentScreen(properties);
    }

    @Override
    public void trackPropertiesAction(java.util.Properties properties) {
        analyticsTattler.trackSupportSegmentScreen(toSegmentProperties(properties));
    }

    /**
     * Uses the same keys as toSupportProperties but builds them inline. The referral argument is
     * stored under the referrer key.
     */
    @Override
    public void trackLocalizedEvent(String supportCategoryNative, String supportCategoryEnglish, String screenName, String appInstance, String referral) {
        Properties properties = new Properties();
        properties.put("support_category_native", supportCategoryNative);
        properties.put("support_category_english", supportCategoryEnglish);
        properties.put("screen_name", screenName);
        properties.put("app_instance", appInstance);
        properties.put("referrer", referral);
        analyticsTattler.trackSupportLocalizedEvent(properties);
    }

    /**
     * Puts the native and English link text ahead of the five support keys.
     */
    @Override
    public void trackCategoryEvent(String linkTextNative, String linkTextEnglish, String supportCategoryNative, String supportCategoryEnglish, String screenName, String appInstance, String referrer) {
        Properties properties = new Properties();
        properties.put("link_text_native", linkTextNative);
        properties.put("link_text_english", linkTextEnglish);
        properties.put("support_category_native", supportCategoryNative);
        properties.put("support_category_english", supportCategoryEnglish);
        properties.put("screen_name", screenName);
        properties.put("app_instance", appInstance);
        properties.put("referrer", referrer);
        analyticsTattler.trackSupportCategoryEvent(properties);
    }

    @Override
    public void identifyUser(HashMap<String, Object> hashMap) {
        analyticsTattler.identifySupportUser(toProperties(hashMap));
    }

    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string. The Parcel constructor must read that one string back in the same
     * position, or any later values in a shared Parcel would be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parcelText);
    }

    /**
     * Called by CREATOR. Injection runs again here because the tattler is not part of the parcel.
     */
    protected SupportTracker(Parcel in) {
        TapApplication.getAppComponent().injectAccountItem(this);
        parcelText = in.readString();
    }

    /**
     * Parcelable requires this to rebuild instances. newArray only allocates the array and leaves
     * every slot null.
     */
    public static final Parcelable.Creator<SupportTracker> CREATOR = new Parcelable.Creator<SupportTracker>() {
        @Override
        public SupportTracker createFromParcel(Parcel in) {
            return new SupportTracker(in);
        }

        @Override
        public SupportTracker[] newArray(int size) {
            return new SupportTracker[size];
        }
    };

}
