/*
 * Empty marker event; CartFragment's sticky subscriber reloads the cart whenever it arrives.
 */
package com.mimelix.wine.event;

public class getCartEvent {
}
