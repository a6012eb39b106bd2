// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
package com.appboy.enums;

public enum Gender { MALE, FEMALE }
