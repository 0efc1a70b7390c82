/*
 * Carries one TCP address string in tcp_addr and has no behaviour.
 */
package com.cyrovio.uikit.message;

public class Ipentity {

    public String tcp_addr;

}
