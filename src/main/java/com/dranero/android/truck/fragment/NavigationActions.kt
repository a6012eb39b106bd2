/*
 * Marker interface with no members, implemented by Navigator.
 */
package com.dranero.android.truck.fragment

interface NavigationActions
