/*
 * Turns a topic subscription change into an RxJava Single. Status 1 subscribes the device to the
 * Firebase Cloud Messaging topic and any other value unsubscribes it, and the Single emits whether
 * the resulting task succeeded.
 */
package app.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class FirebaseTopicSubscriber implements TopicSubscriber {

    @Override
    public Single<Boolean> updateSubscription(int status, @NonNull String topic) {
        // status 1 subscribes to the topic, anything else unsubscribes
        if (1 == status) {
            // Each subscription to either Single starts a new task. When a task fails, both
            // listeners run and the emitter keeps only the first terminal signal; tryOnError
            // quietly drops the error if onSuccess(false) has already ended the Single.
            return Single.create((SingleEmitter<Boolean> emitter) -> {
                Task<Void> task = FirebaseMessaging.getInstance().subscribeToTopic(topic);
                task.addOnCompleteListener(result -> emitter.onSuccess(result.isSuccessful()));
                task.addOnFailureListener(emitter::tryOnError);
            });
        }
        return Single.create(emitter -> {
            Task<Void> task = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            task.addOnCompleteListener(result -> emitter.onSuccess(result.isSuccessful()));
            task.addOnFailureListener(emitter::tryOnError);
        });
    }

}
