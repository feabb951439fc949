/*
 * Marker type for serializable network result items; it declares no members.
 */
package com.dordelio.atom.network.result;

import java.io.Serializable;

public interface RetroResultItem extends Serializable {
}
