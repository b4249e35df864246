/*
 * Declares an empty final class with no fields or methods.
 */
package com.velnevio.mydefaultpname.booths.notes;

public final class EmptyExhibitorNotes {
	// implement nothing
}
