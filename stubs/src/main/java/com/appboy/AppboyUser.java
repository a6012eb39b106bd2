// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
package com.appboy;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.appboy.models.outgoing.AttributionData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppboyUser {

    /** The attributes set on the user, by name. */
    public final Map<String, Object> attributes = new ConcurrentHashMap<>();

    private boolean put(String key, Object value) {
        if (value != null) {
            attributes.put(key, value);
        }
        return true;
    }

    public boolean setAttributionData(AttributionData attributionData) {
        return put("attribution", attributionData);
    }

    public boolean setCountry(String country) {
        return put("country", country);
    }

    public boolean setEmail(String email) {
        return put("email", email);
    }

    public boolean setFirstName(String firstName) {
        return put("firstName", firstName);
    }

    public boolean setLastName(String lastName) {
        return put("lastName", lastName);
    }

    public boolean setGender(Gender gender) {
        return put("gender", gender);
    }

    public boolean setHomeCity(String homeCity) {
        return put("homeCity", homeCity);
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return put("phoneNumber", phoneNumber);
    }

    public boolean setDateOfBirth(int year, Month month, int day) {
        return put("dateOfBirth", year + "-" + month + "-" + day);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, long value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, float value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, double value) {
        return put(key, value);
    }

    public boolean setCustomUserAttributeToSecondsFromEpoch(String key, long secondsFromEpoch) {
        return put(key, secondsFromEpoch);
    }
}
