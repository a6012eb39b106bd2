package com.dranero.android.tapwiser.mytruck;

import androidx.annotation.Nullable;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.dao.PricingDAO;
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSubmissionView;
import com.dranero.android.tapwiser.util.BusinessErrorCodes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles the error response from an order pricing service and
 * help to mark multiple orderItems as unavailable
 */
public class PricingErrorResponseHandler {

	/**
	 * message and errorKey stay null until parseResponse runs.
	 */
	private BusinessErrorCodes errorCodes;
	private JSONObject message;
	private Order order;
	private String errorKey;
	private OrderSubmissionView summaryView;

	public PricingErrorResponseHandler(@Nullable OrderSubmissionView orderSubmissionView, Order order,
			BusinessErrorCodes errorCodes) {
		this.order = order;
		this.summaryView = orderSubmissionView;
		this.errorCodes = errorCodes;
	}

	/**
	 * Null when there is no parsed response, no "message" key, or the value cannot be read as a
	 * string.
	 */
	@Nullable String getMessage() {
		if (message != null && message.has("message")) {
			try {
				return message.getString("message");
			} catch (JSONException e) {
				SDKLogs.instance.errorWithTag("PricingErrorResponseHandler", e.getMessage(), e);
			}
		}
		return null;
	}

	/**
	 * Marks the order items listed in the error response as unavailable.
	 *
	 * @return false if we detect no items as unavailable
	 */
	public boolean applyUnavailableItems(LocalDatabase session) {
		boolean hasAnyUnavailable;

		//reset any previous state of the items in this order
		PricingDAO.clearUnavailableItems(session, order);

		JSONArray orderErrorItems;
		try {
			// A null message throws NullPointerException here, not JSONException; a missing key
			// ends parsing with nothing marked.
			orderErrorItems = message.getJSONArray(errorKey);
			for (int i = 0; i < orderErrorItems.length(); i++) {
				JSONObject errorJSON = orderErrorItems.getJSONObject(i);
				String errorMessage = errorJSON.getString("message");
				JSONArray itemIDs = errorJSON.getJSONArray("items");
				List<String> skuList = new ArrayList<>();
				for (int b = 0; b < itemIDs.length(); b++) {
					// Every entry needs an "itemID"; one bad entry aborts the rest of the array,
					// leaving earlier items already marked.
					skuList.add(itemIDs.getJSONObject(b).getString("itemID"));
				}

				for (String skuID : skuList) {
					PricingDAO.setOrderItemUnavailable(session, order, skuID, errorMessage);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The result comes from the order state, not from how many SKUs were parsed.
		hasAnyUnavailable = order.hasUnavailableItems();

		if (hasAnyUnavailable && summaryView != null) {
			summaryView.displayUnavailableItemsCell();
		}

		return hasAnyUnavailable;
	}

	public boolean hasErrors(){
		try {
			// A missing or non-array errorKey counts as no errors.
			return message != null && message.getJSONArray(errorKey).length() > 0;
		} catch (JSONException e) {
			return false;
		}
	}

	boolean hasFirstErrorCode() {
		if (message != null && message.has("code")) {
			try {
				return errorCodes.getFirstErrorCode() == message.getInt("code");
			} catch (JSONException e) {
				SDKLogs.instance.errorWithTag("PricingErrorResponseHandler", e.getMessage(), e);
			}
		}
		return false;
	}

	boolean hasSecondErrorCode() {
		if (message != null && message.has("code")) {
			try {
				return errorCodes.getSecondErrorCode() == message.getInt("code");
			} catch (JSONException e) {
				SDKLogs.instance.errorWithTag("PricingErrorResponseHandler", e.getMessage(), e);
			}
		}
		return false;
	}

	public void parseResponse(String response) {
		if (response != null) {
			try {
				message = new JSONObject(response);

				// The first match picks the key ("406" must be a top-level key; the others are
				// substring matches anywhere in the raw text), so order matters: "orderErrors"
				// beats "406", which beats "pricingErrors", then the second and first business codes.
				if (response.contains("orderErrors")) {
					errorKey = "orderErrors";

				} else if (message.has("406")) {
					errorKey = "406";

				} else if (response.contains("pricingErrors")) {
					errorKey = "pricingErrors";

				} else if (response.contains(String.valueOf(errorCodes.getSecondErrorCode()))) {
					errorKey = String.valueOf(errorCodes.getSecondErrorCode());

				} else if (response.contains(String.valueOf(errorCodes.getFirstErrorCode()))) {
					errorKey = String.valueOf(errorCodes.getFirstErrorCode());
				}

			} catch (JSONException ignored) {
				// Unparseable text leaves message null, and errorKey keeps any earlier value.
				message = null;
			}
		}
	}
}
