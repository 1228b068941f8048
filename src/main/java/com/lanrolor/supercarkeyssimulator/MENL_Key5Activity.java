/*
 * Subclass of MENL_Key6Activity that adds no members and runs its code unchanged.
 */
package com.lanrolor.supercarkeyssimulator;

public class MENL_Key5Activity extends MENL_Key6Activity {
}
