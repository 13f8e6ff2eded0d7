/*
 * Forwards clicks on the scenario panel's Change button to
 * ScenarioSelectionPanel.jToggleButton1_actionPerformed, which loads a scenario and shows its
 * name.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScenarioSelectionPanel_jToggleButton1_actionAdapter implements ActionListener {
  ScenarioSelectionPanel adaptee;

  ScenarioSelectionPanel_jToggleButton1_actionAdapter(ScenarioSelectionPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton1_actionPerformed(e);
  }
}
