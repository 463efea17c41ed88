/*
 * Declares an empty class, so its instances carry no fields or methods.
 */
package com.mellevel.bipolite.event;

public class AmendSubmitEvent {
}
