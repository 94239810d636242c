package com.renrafen.ysd.data.event;

/**
 * A goods item was added to the cart, or the cart changed; pages showing cart counts refresh.
 */
public class AddCarEvent {
}
