/*
 * Stand-in for the Fanwei ad SDK's load type of a slot.
 */
package com.tk.adsdk.lib.model;

public enum PtgAdLoadType {
    LOAD
}
