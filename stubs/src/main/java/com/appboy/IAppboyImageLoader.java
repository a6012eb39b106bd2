// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
// The stand-in loads no images: an image loader is only handed over.
package com.appboy;

public interface IAppboyImageLoader {
}
