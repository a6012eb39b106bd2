/*
 * Assigns the current value to itself so observers receive it again.
 */
package app.rewards.ui

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.notifyObservers() {
  value = value
}
