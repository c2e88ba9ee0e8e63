/*
 * What a copy of a slot is given; a copy keeps the copied slot's settings.
 */
package com.adsdk;

public class SlotOptions {
}
