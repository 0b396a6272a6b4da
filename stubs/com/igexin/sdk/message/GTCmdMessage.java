// Stand-in for Getui push (com.igexin.sdk.message) GTCmdMessage: the result of a push command. The
// stand-in runs no commands, so none is ever handed out.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
