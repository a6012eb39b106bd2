// Stand-in for FullStory (session recording): records calls, sends nothing (see com.fullstory.FS).
// Marks a view or renderer that FullStory's build plugin may record; marks only.
package com.fullstory.instrumentation;

public interface FSDraw {
}
