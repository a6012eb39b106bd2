// Stand-in for FullStory (session recording): records calls, sends nothing (see com.fullstory.FS).
package com.fullstory;

public class FSSessionData {

    private final String currentSessionURL;

    public FSSessionData(String currentSessionURL) {
        this.currentSessionURL = currentSessionURL;
    }

    public String getCurrentSessionURL() {
        return currentSessionURL;
    }
}
