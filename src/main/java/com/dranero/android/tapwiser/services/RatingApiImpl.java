/*
 * Sends a rating to the server as a PUT. postRating builds the body through fillRatingAnswers,
 * which first fills score, comment and order ID via fillRatingJson, then adds the answers and
 * delivery date.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.model.Rating;
import com.dranero.android.tapwiser.model.RatingReason;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingApiImpl extends ApiRequestHelper implements RatingApi {

	private final ApiClient api;


	public RatingApiImpl(ApiClient apiClient) {
		super(apiClient);
		this.api = apiClient;
	}

	/**
	 * A JSONException is only printed, so the body can go out with some of these fields missing.
	 */
	private void fillRatingJson(Rating rating, String comment, JSONObject jsonParams) {
		try {
			jsonParams.put("score", rating.getScore());
			jsonParams.put("comment", comment);
			jsonParams.put("orderID", rating.getOrderID());
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}

	private void fillRatingAnswers(Rating rating, String comment, JSONObject jsonParams) {
		JSONArray jsonAnswers = new JSONArray();
		fillRatingJson(rating, comment, jsonParams);
		// Reason answers are sent only for scores below 4 with a non-null reason list. A score of
		// 3 with two reasons gives two answers, while a score of 4 or more sends an empty answers
		// array.
		if (rating.getPotentialReasons() != null && rating.getScore() < 4) {
			for (RatingReason ratingReason : rating.getPotentialReasons()) {
				JSONObject jsonAnswer = new JSONObject();
				try {
					jsonAnswer.put("questionID", ratingReason.getReasonID());
					jsonAnswer.put("response", ratingReason.isAnswer());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				jsonAnswers.put(jsonAnswer);
			}
		}
		try {
			jsonParams.put("answers", jsonAnswers);
			jsonParams.put("orderID", rating.getOrderID());
			jsonParams.put("deliveryDate", rating.getDeliveryDate());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void postRating(Rating rating, String comment, String accountId, ApiCallback<Rating> apiCallback) {
		JSONObject jsonParams = new JSONObject();
		fillRatingAnswers(rating, comment, jsonParams);
		// The path has the form accounts/{accountId}/ratings/{ratingID}, resolved through
		// buildUrl.
		String url = buildUrl(String.format("%s/%s/%s/%s", "accounts", accountId, "ratings", rating.getRatingID()));
		api.putJson(url, apiCallback, jsonParams);
	}
}
