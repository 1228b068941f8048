/*
 * Adds no members and reuses MENL_Key6Activity's behaviour under its own activity class.
 */
package com.lanrolor.supercarkeyssimulator;

public class MENL_Key7Activity extends MENL_Key6Activity {
}
