/*
 * Info screen model with no behaviour of its own yet.
 */
package com.evnetix.quanyou.info.model;

public class InfoModel implements IInfoModel {
}
