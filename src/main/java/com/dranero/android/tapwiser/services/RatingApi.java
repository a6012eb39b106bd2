/*
 * Contract for sending a rating and comment for an account, with the outcome reported through the
 * callback.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.model.Rating;
import com.dranero.android.tapwiser.services.api.ApiCallback;

public interface RatingApi {

	void postRating(Rating rating, String comment, String accountId, ApiCallback<Rating> apiCallback);

}
