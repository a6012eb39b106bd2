// Stand-in for FullStory (session recording): records calls, sends nothing (see com.fullstory.FS).
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
