/*
 * Lets the player pick one of three techs from a research area: three icon toggle buttons sit in
 * one row, each above a label naming the tech at the same index. selectedTech holds the chosen
 * index (0, 1 or 2) and stays the same when updateAll swaps in a new area. A press on a button
 * plays a click, records that index and calls owner.updateAll(false), so the owning panel can
 * refresh and read getSelectedTech. The labels show placeholder text until updateAll supplies the
 * area's tech names.
 */
package gui;

import game.Game;
import game.Global;
import game.Research;
import game.ResearchArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class SelectTechPanel extends JPanel {
  private static final long serialVersionUID = 46L;
  Game game;
  /**
   * Index into the research area's first three techs; starts at 0 and persists across updateAll
   * calls.
   */
  int selectedTech = 0;
  BackgroundPanel owner;
  ResearchArea researchArea;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JToggleButton jRadioButton1 = new JToggleButton();
  JToggleButton jRadioButton2 = new JToggleButton();
  JToggleButton jRadioButton3 = new JToggleButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();

  /**
   * The area passed here is stored, but jbInit does not read it; labels get real names only from
   * updateAll.
   */
  public SelectTechPanel(Game game, BackgroundPanel owner, ResearchArea researchArea) {
    this.game = game;
    this.owner = owner;
    this.researchArea = researchArea;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * In jPanel1's grid, the buttons occupy row 1 and the labels row 2, one column per tech. Insets
   * of 40 before the first button, 24 before the second and 40 after the third set their spacing.
   */
  private void jbInit() throws Exception {
    setLayout(borderLayout1);
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(344, 10));
    jPanel1.setRequestFocusEnabled(false);
    jPanel1.setLayout(gridBagLayout1);
    setOpaque(false);
    setPreferredSize(new Dimension(300, 78));
    setRequestFocusEnabled(false);
    // Choices are handled on mousePressed through the adapter classes, so they react to the press
    // itself; selectTech then marks the matching button explicitly.
    jRadioButton1.addMouseListener(new SelectTechPanel_jRadioButton1_mouseAdapter(this));
    jRadioButton2.addMouseListener(new SelectTechPanel_jRadioButton2_mouseAdapter(this));
    jRadioButton3.addMouseListener(new SelectTechPanel_jRadioButton3_mouseAdapter(this));
    jLabel2.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
    jLabel2.setForeground(Color.white);
    jLabel2.setMinimumSize(new Dimension(130, 30));
    jLabel2.setPreferredSize(new Dimension(90, 34));
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("jLabel2");
    jLabel3.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
    jLabel3.setForeground(Color.white);
    jLabel3.setMinimumSize(new Dimension(130, 30));
    jLabel3.setPreferredSize(new Dimension(110, 34));
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("jLabel3");
    jLabel4.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
    jLabel4.setForeground(Color.white);
    jLabel4.setMinimumSize(new Dimension(130, 30));
    jLabel4.setPreferredSize(new Dimension(130, 34));
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setText("jLabel4");
    jRadioButton1.setOpaque(false);
    jRadioButton1.setPreferredSize(new Dimension(36, 36));
    jRadioButton1.setRequestFocusEnabled(false);
    jRadioButton1.setBorderPainted(false);
    jRadioButton1.setContentAreaFilled(false);
    jRadioButton2.setOpaque(false);
    jRadioButton2.setPreferredSize(new Dimension(36, 36));
    jRadioButton2.setRequestFocusEnabled(false);
    jRadioButton2.setBorderPainted(false);
    jRadioButton2.setContentAreaFilled(false);
    jRadioButton3.setOpaque(false);
    jRadioButton3.setPreferredSize(new Dimension(36, 36));
    jRadioButton3.setRequestFocusEnabled(false);
    jRadioButton3.setBorderPainted(false);
    jRadioButton3.setContentAreaFilled(false);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jRadioButton1,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 40, 0, 0), 0, 0));
    jPanel1.add(jRadioButton2,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 24, 0, 0), 0, 0));
    jPanel1.add(jRadioButton3,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 0, 0, 40), 0, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jLabel3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jLabel4, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    // Grouping makes the buttons mutually exclusive, so setSelected on one in selectTech deselects
    // the other two.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    // Called after grouping, so the first button starts selected to match selectedTech's initial
    // 0.
    selectTech(0);
    jLabel2.setText("aaaaaaaaaaaaaaaaaa");
    jLabel3.setText("aaaaaaaaaaaaaaaaaaa");
    jLabel4.setText("strategic operations");
    // All three buttons use the same four images (normal, rollover, selected, disabled) from the
    // image path, so only the selected image shows which tech is chosen.
    jRadioButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() +
        "focus.png")));
    jRadioButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_hig.png")));
    jRadioButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_sel.png")));
    jRadioButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_dis.png")));
    jRadioButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() +
        "focus.png")));
    jRadioButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_hig.png")));
    jRadioButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_sel.png")));
    jRadioButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_dis.png")));
    jRadioButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() +
        "focus.png")));
    jRadioButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_hig.png")));
    jRadioButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_sel.png")));
    jRadioButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().
                                                getImage(Global.getImagePath() +
        "focus_dis.png")));
  }

  public int getSelectedTech() {
    return selectedTech;
  }

  /**
   * Any other index still updates selectedTech but selects no button, so the group keeps showing
   * its previous choice.
   */
  public void selectTech(int index) {
    selectedTech = index;
    switch (index) {
      case 0:
        jRadioButton1.setSelected(true);
        break;
      case 1:
        jRadioButton2.setSelected(true);
        break;
      case 2:
        jRadioButton3.setSelected(true);
        break;
    }
  }

  /**
   * Replaces the stored area, re-marks the button for the current selectedTech, and relabels the
   * three columns from the area's techs 0, 1 and 2, so the area must hold at least three.
   */
  public void updateAll(Research research, ResearchArea researchArea) {
    this.researchArea = researchArea;
    selectTech(selectedTech);
    jLabel2.setText(this.researchArea.getTech(0).getTranslationName());
    jLabel3.setText(this.researchArea.getTech(1).getTranslationName());
    jLabel4.setText(this.researchArea.getTech(2).getTranslationName());
  }

  /**
   * The order is sound, then selection, then owner refresh, so the owner already sees index 0 when
   * it updates.
   */
  void jRadioButton1_mousePressed(MouseEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
    selectTech(0);
    owner.updateAll(false);
  }

  /**
   * Same sequence as the first handler, for index 1.
   */
  void jRadioButton2_mousePressed(MouseEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
    selectTech(1);
    owner.updateAll(false);
  }

  /**
   * Same sequence as the first handler, for index 2.
   */
  void jRadioButton3_mousePressed(MouseEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
    selectTech(2);
    owner.updateAll(false);
  }

}
