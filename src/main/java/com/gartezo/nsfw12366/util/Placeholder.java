/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.gartezo.nsfw12366.util;

public class Placeholder {
}
