package com.dranero.android.crs.dynamic_forms.utils

/** The outcome of a form-service call: its status, the data on success, the message on error. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
