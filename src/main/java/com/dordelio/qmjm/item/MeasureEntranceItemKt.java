/*
 * Declares an empty final class with no fields or methods.
 */
package com.dordelio.qmjm.item;

public final class MeasureEntranceItemKt {}
