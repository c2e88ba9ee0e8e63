/*
 * Stand-in for the mediation SDK's ad constants: the currency a bid price is given in.
 */
package com.anythink.core.api;

public class ATAdConst {

    public enum CURRENCY {
        RMB_CENT
    }
}
