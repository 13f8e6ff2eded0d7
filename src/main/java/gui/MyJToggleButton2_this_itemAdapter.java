/*
 * Relays item state changes to MyJToggleButton2.this_itemStateChanged, keeping the text brightest
 * while selected and dimmer when not.
 */
package gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MyJToggleButton2_this_itemAdapter implements ItemListener
{
  MyJToggleButton2 adaptee;

  MyJToggleButton2_this_itemAdapter(MyJToggleButton2 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.this_itemStateChanged(e);
  }
}
