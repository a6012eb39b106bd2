/*
 * Contract for changing a device's topic subscription, with the outcome reported as a
 * Single<Boolean>.
 */
package app.messaging;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface TopicSubscriber {

    Single<Boolean> updateSubscription(int status, @NonNull String topic);
}
