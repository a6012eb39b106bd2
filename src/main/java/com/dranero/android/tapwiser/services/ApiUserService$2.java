/*
 * Declares an empty HashMap subclass from String keys to Object values.
 */
package com.dranero.android.tapwiser.services;

import java.util.HashMap;

class ApiUserService$2 extends HashMap<String, Object> {}
