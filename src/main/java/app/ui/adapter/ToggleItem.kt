/*
 * Holds a text label with a selected flag that can be changed.
 */
package app.ui.adapter

class ToggleItem(var selected: Boolean, val text: String)
