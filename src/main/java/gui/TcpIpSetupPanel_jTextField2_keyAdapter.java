/*
 * Passes key-typed events from the join-address field to jTextField2_keyTyped on the stored panel.
 * KeyAdapter's empty default methods ignore all other key events.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TcpIpSetupPanel_jTextField2_keyAdapter extends KeyAdapter {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jTextField2_keyAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField2_keyTyped(e);
  }
}
