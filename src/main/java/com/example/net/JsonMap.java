/*
 * Subclass of the raw HashMap that declares no members, so it behaves exactly like HashMap.
 */
package com.example.net;

import java.util.HashMap;

public class JsonMap extends HashMap {
}
