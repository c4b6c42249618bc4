/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zaltetro.lib.utils;

public class KFPermissionUtils {

}
