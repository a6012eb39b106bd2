/*
 * Lists the tab title string ids in pager order: create request, then history.
 */
package com.dranero.android.crs.tabs

import com.dranero.android.crs.StringResourceIds

internal val titleIds: Array<Int> = arrayOf(
        StringResourceIds.tab_create_request_text,
        StringResourceIds.tab_history_text
)
