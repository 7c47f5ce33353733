/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.brasanix.PFCharacterSheet.data;

public final class Spell$$ExternalSyntheticBackport0 {
}
