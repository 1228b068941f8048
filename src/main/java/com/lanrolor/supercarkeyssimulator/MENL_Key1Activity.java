/*
 * Empty subclass that the adapter test expects to open for positions beyond the key screens.
 */
package com.lanrolor.supercarkeyssimulator;

public class MENL_Key1Activity extends MENL_Key6Activity {
}
