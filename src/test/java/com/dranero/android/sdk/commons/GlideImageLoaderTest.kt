/*
 * Checks that memory trimming through the request manager from GlideImageLoader empties Glide's
 * bitmap pool. It puts a 16 × 16 ARGB_8888 bitmap (1024 bytes) into the pool and expects its size
 * to be zero after TRIM_MEMORY_COMPLETE.
 */
package com.dranero.android.sdk.commons

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.dranero.android.sdk.commons.image.GlideImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlideImageLoaderTest {

    @Test
    fun trimmingMemoryEmptiesGlidesBitmapPool() {
        val context = RuntimeEnvironment.getApplication()
        // The cast is needed for currentSize, which the BitmapPool interface does not offer.
        val pool = GlideImageLoader.getRequestManager(context).bitmapPool as LruBitmapPool
        pool.put(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
        assertTrue(pool.currentSize > 0)

        GlideImageLoader.getRequestManager(context).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

        assertEquals(0L, pool.currentSize)
    }
}
