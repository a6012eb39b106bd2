package com.dranero.android.analytics.segment.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Analytics;

/**
 *
 * Tracks events through Segment.
 */
public class AnalyticsTracker2 {
  /**
   * Every event is sent through this single instance, and the constructor does not check it for
   * null.
   */
  private Analytics analytics;
  /** Creates an Analytics Tracker Segment object. */
  public AnalyticsTracker2(@NonNull Analytics analytics) {
    this.analytics = analytics;
  }
/**
* Tracks the 'Alert Displayed' event.
*/
  public void trackAlertDisplayed(@Nullable AlertEvent event) {
    // Although the parameter is marked @Nullable, event.toProperties() throws a
    // NullPointerException when event is null. The same holds for every track method below.
    analytics.track("Alert Displayed", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Button Clicked' event.
*/
  public void trackButtonClicked(@Nullable ButtonTapEvent event) {
    analytics.track("Button Clicked", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Cart Viewed' event.
*/
  public void trackCartViewed(@Nullable CartCheckoutEvent event) {
    analytics.track("Cart Viewed", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Checkout Started' event.
*/
  public void trackCheckoutStarted(@Nullable CartReviewEvent event) {
    analytics.track("Checkout Started", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Delivery Date Updated' event.
*/
  public void trackDeliveryDateUpdated(@Nullable DeliveryDateEvent event) {
    analytics.track("Delivery Date Updated", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Link Clicked' event.
*/
  public void trackLinkClicked(@Nullable LinkClickedEvent event) {
    analytics.track("Link Clicked", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Order Completed' event.
*/
  public void trackOrderCompleted(@Nullable OrderCompletedEvent event) {
    analytics.track("Order Completed", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Order Submitted' event.
*/
  public void trackOrderSubmitted(@Nullable OrderSubmittedEvent event) {
    analytics.track("Order Submitted", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Payment Method Updated' event.
*/
  public void trackPaymentMethodUpdated(@Nullable PaymentMethodChangedEvent event) {
    analytics.track("Payment Method Updated", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Product Added' event.
*/
  public void trackProductAdded(@Nullable ProductAddedEvent event) {
    analytics.track("Product Added", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Product Quantity Edited' event.
*/
  public void trackProductQuantityEdited(@Nullable ProductViewedEvent event) {
    // This 'Product Quantity Edited' event takes a ProductViewedEvent.
    analytics.track("Product Quantity Edited", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Product Removed' event.
*/
  public void trackProductRemoved(@Nullable ProductRemovedEvent event) {
    analytics.track("Product Removed", event.toProperties(), EventOptions.defaultOptions());
  }
/**
* Tracks the 'Quantity Interaction' event.
*/
  public void trackQuantityInteraction(@Nullable QuantityInteraction event) {
    // QuantityInteraction's own build() makes sure 'edit_method' was set before it can reach this
    // call.
    analytics.track("Quantity Interaction", event.toProperties(), EventOptions.defaultOptions());
  }
}
