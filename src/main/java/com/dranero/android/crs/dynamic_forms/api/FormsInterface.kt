/*
 * Declares the Retrofit endpoints of the ticket form feature: categories, sub-categories per
 * category, fields per sub-category, child fields that depend on a chosen field value,
 * support-screen requests and tickets per account, plus multipart ticket and attachment uploads.
 * Each is a suspend function returning Response, so a non-2xx status comes back as a Response to
 * check instead of being thrown.
 */
package com.dranero.android.crs.dynamic_forms.api

import com.dranero.android.crs.dynamic_forms.model.token.TokenModel
import com.dranero.android.crs.dynamic_forms.vo.CategoryModel
import com.dranero.android.crs.dynamic_forms.vo.FieldModel
import com.dranero.android.crs.dynamic_forms.vo.SubCategoryModel
import com.dranero.android.crs.dynamic_forms.vo.SupportSectionModel
import com.dranero.android.crs.model.AddressResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface FormsInterface {

    @GET("api/ticket-form/v1/categories")
    suspend fun getCategories(): Response<CategoryModel>

    @GET("api/ticket-form/v1/categories/{category_id}/sub-categories")
    suspend fun getSubCategories(@Path(value = "category_id") categoryID: Long): Response<SubCategoryModel>

    @GET("api/ticket-form/v1/sub-categories/{subcategory_id}/fields")
    suspend fun getFields(@Path(value = "subcategory_id") subcategoryID: Long): Response<FieldModel>

    /**
     * Example: fieldID 5, categoryID 2, fieldValue "x" and optionID 9 request
     * api/ticket-form/v1/fields/5/children?category_id=2&value=x&option_id=9.
     */
    @GET("api/ticket-form/v1/fields/{field_id}/children")
    suspend fun getChidrenFields(
        @Path(value = "field_id") fieldID: Long,
        @Query(value = "category_id") categoryID: Long,
        @Query(value = "value") fieldValue: String,
        @Query(value = "option_id") optionID: Long,
    ): Response<FieldModel>

    @GET("api/ticket-form/v1/support-screen/{account_id}/requests")
    suspend fun getSupportSectionRequests(@Path(value = "account_id") accountID: Long): Response<SupportSectionModel>

    @Multipart
    @POST("api/ticket-form/v1/tickets")
    suspend fun ticketSubmit(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<ResponseBody>

    @Multipart
    @POST("api/ticket-form/v1/tickets/attachments")
    suspend fun fileSubmit(
        @Part body: MultipartBody.Part
    ): Response<TokenModel>

    @GET("api/ticket-form/v1/tickets")
    suspend fun getTicketsById(@Query(value = "accountID") accountID: Long): Response<AddressResponse>

}
