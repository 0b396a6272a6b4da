/*
 * Empty class with no members and no base type other than Object.
 */
package com.evnetix.quanyou.mine.Fragment;

public class OrderManagerFragment {
}
