/*
 * Fetches the current account's regular items and stores them locally. searchItems builds the
 * regulars URL with the invoice type and an optional premise parameter. The list listener then
 * rebuilds the account's regulars from the response and attaches each item to its brand when that
 * brand exists locally.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.dao.BrandDAO;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ListRequest;
import com.dranero.android.tapwiser.services.contracts.ItemSearchService;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.ArrayList;

public class RegularsService extends ApiRequestHelper implements ItemSearchService {

    private final NetschedulerHandler handler;
    private final AccountDeliveryHelper regularsHelper;

    public RegularsService(ApiClient apiClient, NetschedulerHandler handler, AccountDeliveryHelper regularsHelper) {
        super(apiClient);
        this.handler = handler;
        this.regularsHelper = regularsHelper;
    }

    @Override
	public void searchItems(final LocalDatabaseHelper itemRepository, final LocalDatabase dataSession, final ApiCallback<ArrayList<Item>> callback) {
        String regularsUrl = appendInvoiceType("regulars", regularsHelper.getInvoiceTypeId(dataSession));

		ListRequest<Item> listRequest = new ListRequest<>(Item.class, callback, dataSession);
		// The premise parameter is added only when the current account's premise is non-empty;
		// otherwise the invoice-type URL is used as is.
		String premiseUrl = StringUtils2.isNotEmpty(BaseUserHandler.getCurrentAccount(dataSession).getPremise()) ? appendParam(regularsUrl, "premise", BaseUserHandler.getCurrentAccount(dataSession).getPremise()) : regularsUrl;
		listRequest.setListListener(new ListRequest.ListListener<Item>() {
            @Override
            public void onResult(ArrayList<Item> result) {
                NetschedulerHandler handler = RegularsService.this.handler;
                Account account = itemRepository.getAccount(dataSession, BaseUserHandler.getCurrentAccountId(dataSession));
                // The regulars list is cleared before it is refilled, so after a result it holds
                // exactly the returned items, in response order.
                account.getRegulars().clear();

                // Items whose brand is not found still become regulars but join no brand's items.
                // For three items with one unknown brand, the account gets three regulars and the
                // brands gain two items in total.
                for (Item item : result) {
                    Brand brand = BrandDAO.find(dataSession, item.getBrandID());
                    if (brand != null) {
                        brand.getItems().add(item);
                    }
                    account.getRegulars().add(item);
                }
            }
        });
		apiClient.get(premiseUrl, listRequest, Item.class, true);
	}
}
