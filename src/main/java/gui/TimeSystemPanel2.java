/*
 * Lets the player pick a time limit from five icon toggle buttons and shows the choice as text.
 * Each click goes through an adapter to a handler that plays a click sound and calls selectButton,
 * which clears every button, selects one, calls game.setTimeSystem and updates the second label.
 * The Game must be stored before jbInit runs, because jbInit ends by selecting the fifth button
 * and so pushes that setting into the game during construction.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class TimeSystemPanel2 extends MyJPanel
{
   private static final long serialVersionUID = 56L;
   /**
    * Receives every time-limit choice and plays the click sounds; assigned before jbInit because
    * selectButton uses it.
    */
   Game game;
   GridBagLayout gridBagLayout1 = new GridBagLayout();
   JLabel jLabel1 = new JLabel();
   JLabel jLabel2 = new JLabel();
   /**
    * Buttons 1 to 5 map to 2, 3, 5 and 7 minutes and to the setting passed with true in
    * selectButton.
    */
   JToggleButton jToggleButton1 = new JToggleButton();
   JToggleButton jToggleButton2 = new JToggleButton();
   JToggleButton jToggleButton3 = new JToggleButton();
   JToggleButton jToggleButton4 = new JToggleButton();
   JToggleButton jToggleButton5 = new JToggleButton();

   public TimeSystemPanel2(Game g)
   {
      game = g;
      // Exceptions during setup are printed and swallowed; if one happens before the closing
      // selectButton(5), the game gets no starting setting from this panel.
      try  {
         jbInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }
   private void jbInit() throws Exception
   {
      // 24-point font when Global reports the big font available, 20 otherwise; jLabel2 follows
      // the same rule.
      if (Global.bigFontFound()) {
	      jLabel1.setFont(new Font(Global.bigFontName1, 0, 24));
      } else {
	      jLabel1.setFont(new Font(Global.bigFontName1, 0, 20));
      }
      jLabel1.setForeground(Color.white);
      jLabel1.setPreferredSize(new Dimension(134, 24));
      jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
      jLabel1.setText(Global.getMessage(315));
      this.setLayout(gridBagLayout1);
      if (Global.bigFontFound()) {
	      jLabel2.setFont(new Font(Global.bigFontName1, 0, 24));
      } else {
	      jLabel2.setFont(new Font(Global.bigFontName1, 0, 20));
      }
      jLabel2.setForeground(Color.white);
      jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel2.setHorizontalTextPosition(SwingConstants.TRAILING);
      jLabel2.setText(Global.getMessage(324));
      jToggleButton1.setPreferredSize(new Dimension(30, 55));
      // Icon-only buttons: clicks take no focus, and with no border or filled background only the
      // four state images set at the end of jbInit show.
      jToggleButton1.setRequestFocusEnabled(false);
      jToggleButton1.setBorderPainted(false);
      jToggleButton1.setContentAreaFilled(false);
      jToggleButton1.setText("");
      jToggleButton1.addActionListener(new TimeSystemPanel2_jToggleButton1_actionAdapter(this));
      // Preferred widths grow from 30 to 54 pixels across the five buttons, all 55 high.
      jToggleButton2.setPreferredSize(new Dimension(34, 55));
      jToggleButton2.setRequestFocusEnabled(false);
      jToggleButton2.setBorderPainted(false);
      jToggleButton2.setContentAreaFilled(false);
      jToggleButton2.setText("");
      jToggleButton2.addActionListener(new TimeSystemPanel2_jToggleButton2_actionAdapter(this));
      jToggleButton3.setPreferredSize(new Dimension(40, 55));
      jToggleButton3.setRequestFocusEnabled(false);
      jToggleButton3.setBorderPainted(false);
      jToggleButton3.setContentAreaFilled(false);
      jToggleButton3.setText("");
      jToggleButton3.addActionListener(new TimeSystemPanel2_jToggleButton3_actionAdapter(this));
      jToggleButton4.setEnabled(true);
      jToggleButton4.setPreferredSize(new Dimension(46, 55));
      jToggleButton4.setRequestFocusEnabled(false);
      jToggleButton4.setBorderPainted(false);
      jToggleButton4.setContentAreaFilled(false);
      jToggleButton4.setText("");
      jToggleButton4.addActionListener(new TimeSystemPanel2_jToggleButton4_actionAdapter(this));
      jToggleButton5.setPreferredSize(new Dimension(54, 55));
      jToggleButton5.setRequestFocusEnabled(false);
      jToggleButton5.setBorderPainted(false);
      jToggleButton5.setContentAreaFilled(false);
      // Preselected here, and again by the selectButton(5) call that ends jbInit.
      jToggleButton5.setSelected(true);
      jToggleButton5.setText("");
      jToggleButton5.addActionListener(new TimeSystemPanel2_jToggleButton5_actionAdapter(this));
      // Not opaque, so whatever lies behind the panel shows around the buttons.
      this.setOpaque(false);
      this.setPreferredSize(new Dimension(15, 200));
      // jLabel1 spans grid columns 0 to 2 above the first three buttons; jLabel2 starts at column
      // 3 above the last two.
      this.add(jLabel1, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.add(jLabel2, new GridBagConstraints(3, 0, 4, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      // The buttons fill row 1, columns 0 to 4, with a 10-pixel gap right of each but the last.
      this.add(jToggleButton1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
      this.add(jToggleButton2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
      this.add(jToggleButton3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
      this.add(jToggleButton4, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
      this.add(jToggleButton5, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      // Each button gets normal, rollover, selected and disabled images, told apart by no suffix,
      // _hig, _sel and _dis, from Global's image path.
      jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_blitz.png")));
      jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_blitz_hig.png")));
      jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_blitz_sel.png")));
      jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_blitz_dis.png")));
      jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_fast.png")));
      jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_fast_hig.png")));
      jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_fast_sel.png")));
      jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_fast_dis.png")));
      jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_norm.png")));
      jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_norm_hig.png")));
      jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_norm_sel.png")));
      jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_norm_dis.png")));
      jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_long.png")));
      jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_long_hig.png")));
      jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_long_sel.png")));
      jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_long_dis.png")));
      jToggleButton5.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_infinity.png")));
      jToggleButton5.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_infinity_hig.png")));
      jToggleButton5.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_infinity_sel.png")));
      jToggleButton5.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"time_infinity_dis.png")));
      // Runs after the icons are set, syncing the game and jLabel2 with button 5 as the starting
      // choice.
      selectButton(5);
   }


   /**
    * Switches all five buttons together; while off, the _dis images show and clicks reach no
    * handler.
    */
   public void setFullEnabled(boolean on) {
     jToggleButton1.setEnabled(on);
     jToggleButton2.setEnabled(on);
     jToggleButton3.setEnabled(on);
     jToggleButton4.setEnabled(on);
     jToggleButton5.setEnabled(on);
   }


   /**
    * Clears all five first so exactly one stays on for i from 1 to 5. A Swing toggle button flips
    * itself before its listener runs, so clicking the selected one turns it off; this call turns
    * it back on. Any other i leaves every button off and touches neither the game nor the label.
    */
   public void selectButton(int i) {
     jToggleButton1.setSelected(false);
     jToggleButton2.setSelected(false);
     jToggleButton3.setSelected(false);
     jToggleButton4.setSelected(false);
     jToggleButton5.setSelected(false);
     switch (i) {
        case 1: jToggleButton1.setSelected(true);
                // Limits are in milliseconds: 2 * 60 * 1000 = 120000, and jLabel2 shows the count
                // followed by message 316.
                game.setTimeSystem(false, 2 * 60 * 1000);
                jLabel2.setText("2 "+Global.getMessage(316));
                break;
        case 2: jToggleButton2.setSelected(true);
                game.setTimeSystem(false, 3 * 60 * 1000);
                jLabel2.setText("3 "+Global.getMessage(316));
                break;
        case 3: jToggleButton3.setSelected(true);
                game.setTimeSystem(false, 5 * 60 * 1000);
                jLabel2.setText("5 "+Global.getMessage(316));
                break;
        case 4: jToggleButton4.setSelected(true);
                game.setTimeSystem(false, 7 * 60 * 1000);
                jLabel2.setText("7 "+Global.getMessage(316));
                break;
        case 5: jToggleButton5.setSelected(true);
                // The only case passing true, with a fixed constant as the second argument; the
                // label goes back to message 324, the text jbInit sets.
                game.setTimeSystem(true, -693185120);
                jLabel2.setText(Global.getMessage(324));
                break;
     }
  }

  /**
   * Each button handler plays the click sound, then delegates to selectButton with its own number,
   * so the selection logic lives in one place.
   */
  void jToggleButton1_actionPerformed(ActionEvent e) {
     game.playSoundSimultaneously(Global.getSoundPath()+
                                    "click.wav", 0, false);
     this.selectButton(1);
  }
  void jToggleButton2_actionPerformed(ActionEvent e) {
     game.playSoundSimultaneously(Global.getSoundPath()+
                                    "click.wav", 0, false);
     this.selectButton(2);
  }
  void jToggleButton3_actionPerformed(ActionEvent e) {
     game.playSoundSimultaneously(Global.getSoundPath()+
                                    "click.wav", 0, false);
     this.selectButton(3);
  }
  void jToggleButton4_actionPerformed(ActionEvent e) {
     game.playSoundSimultaneously(Global.getSoundPath()+
                                    "click.wav", 0, false);
     this.selectButton(4);
  }
  void jToggleButton5_actionPerformed(ActionEvent e) {
     game.playSoundSimultaneously(Global.getSoundPath()+
                                    "click.wav", 0, false);
     this.selectButton(5);
  }

  void jToggleButton6_actionPerformed(ActionEvent e) {
     game.playSoundSimultaneously(Global.getSoundPath()+
                                    "click.wav", 0, false);
     this.selectButton(6);
  }
  void jToggleButton7_actionPerformed(ActionEvent e) {
     game.playSoundSimultaneously(Global.getSoundPath()+
                                    "click.wav", 0, false);
     this.selectButton(7);
  }
}
