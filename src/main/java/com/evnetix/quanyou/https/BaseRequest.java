/*
 * Empty serializable base, so its subclasses fit the addParamters(Serializable) overload.
 */
package com.evnetix.quanyou.https;

import java.io.Serializable;

public class BaseRequest implements Serializable {
}
