/*
 * Declares an empty class; its instances hold no state at all.
 */
package com.mellevel.bipolite.event.claim;

public class ShowDialogEvent {
}
