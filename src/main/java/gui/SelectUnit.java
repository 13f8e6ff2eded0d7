/*
 * Builds a 128-pixel square tile: the given image goes to the BackgroundPanel constructor, and the
 * unit's type name appears in white, centred in a transparent strip along the bottom edge.
 */
package gui;

import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SelectUnit extends BackgroundPanel{
  private static final long serialVersionUID = 47L;
  Unit unit;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel1 = new JLabel();

  public SelectUnit(Image image,Unit unit) {
    super(image);
    this.unit=unit;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setOpaque(false);
    this.setPreferredSize(new Dimension(128, 128));
    this.setLayout(borderLayout1);
    jLabel1.setForeground(Color.white);
    // The name is read once during construction; later calls never refresh this label.
    jLabel1.setText(unit.getTypeName());
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(44, 26));
    this.add(jPanel1, BorderLayout.SOUTH);
    // With no constraints, the panel's default flow layout centres the label within the strip.
    jPanel1.add(jLabel1, null);
  }
}
