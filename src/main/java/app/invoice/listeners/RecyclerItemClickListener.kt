/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. A GestureDetector
 * built in init reads the intercepted events. A completed single tap makes onInterceptTouchEvent
 * report a click for the child under the touch, while a long press looks up that child itself and
 * reports a long click.
 */
package app.invoice.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.sdk.log.SDKLogs

@Suppress("BooleanMethodIsAlwaysInverted")
class RecyclerItemClickListener(
    context: Context,
    recyclerView: RecyclerView,
    listener: ItemClickCallback
) :
    RecyclerView.OnItemTouchListener {

    private val logTag = "RecyclerItemClickListener"
    private var listener: ItemClickCallback? = listener
    private val gestureDetector: GestureDetector

    init {

        this.gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Returning true makes the detector's onTouchEvent return true on the tap's up
                    // event, which is when the click is sent.
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    val child = recyclerView.findChildViewUnder(e.x, e.y)
                    if (child != null && this@RecyclerItemClickListener.listener != null) {
                        this@RecyclerItemClickListener.listener?.onItemLongClick(child, recyclerView.getChildLayoutPosition(child))
                    }
                }
            })
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        // Over empty space no child is found, and the short-circuit keeps that event from reaching
        // the detector.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener?.onItemClick(child, rv.getChildLayoutPosition(child))
        }
        // Returning false never claims the gesture, so the RecyclerView keeps handling scrolling
        // and this listener's onTouchEvent is not called.
        return false
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ) {
        SDKLogs.instance.infoWithTag(logTag, "onTouchEvent")
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        SDKLogs.instance.infoWithTag(
            logTag,
            "onRequestDisallowInterceptTouchEvent: $disallowIntercept"
        )
    }
}
