/*
 * Empty subclass, so every screen behaviour comes from MENL_Key6Activity.
 */
package com.lanrolor.supercarkeyssimulator;

public class MENL_Key12Activity extends MENL_Key6Activity {
}
