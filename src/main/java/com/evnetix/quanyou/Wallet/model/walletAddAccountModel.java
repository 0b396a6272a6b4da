/*
 * Empty implementation of AddAccountModle that adds no behaviour of its own.
 */
package com.evnetix.quanyou.Wallet.model;

public class walletAddAccountModel implements AddAccountModle {
}
