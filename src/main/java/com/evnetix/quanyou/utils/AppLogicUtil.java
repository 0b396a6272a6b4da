/*
 * Empty class with no fields or methods.
 */
package com.evnetix.quanyou.utils;

public class AppLogicUtil {
}
