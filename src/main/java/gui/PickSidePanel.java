/*
 * Lets the user choose to play AXIS or ALLIES, or leave both sides to the computer. A title sits
 * in the north strip and three toggle buttons sit in the centre. Each button reports to a handler
 * here through its own adapter class, and the handlers write the choice into the Game. Only AXIS
 * and ALLIES share a ButtonGroup, so selecting one deselects the other, while AI vs AI toggles on
 * its own.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class PickSidePanel extends MyJPanel {
	private static final long serialVersionUID = 35L;
	Game game;
    JPanel jPanel1 = new MyJPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JLabel jLabel1 = new JLabel();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JToggleButton jToggleButton1 = new JToggleButton();
    JToggleButton jToggleButton2 = new JToggleButton();
  JToggleButton jToggleButton3 = new JToggleButton();

    public PickSidePanel(Game g) {
        game = g;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new Dimension(10, 30));

        jLabel1.setFont(new Font("Dialog", 0, 20));
        jLabel1.setText("Player Side");
        jToggleButton1.setRequestFocusEnabled(false);
        // AXIS starts selected only on screen; no side is written to the game until a button is
        // clicked.
        jToggleButton1.setSelected(true);
        jToggleButton1.setText("AXIS");
        jToggleButton1.addActionListener(new PickSidePanel_jToggleButton1_actionAdapter(this));
        jToggleButton2.setRequestFocusEnabled(false);
        jToggleButton2.setText("ALLIES");
        jToggleButton2.addActionListener(new PickSidePanel_jToggleButton2_actionAdapter(this));
        this.setMinimumSize(new Dimension(100, 100));
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(200, 200));

        jPanel2.setOpaque(false);

    jToggleButton3.setRequestFocusEnabled(false);
    jToggleButton3.setText("AI vs AI");
    jToggleButton3.addActionListener(new PickSidePanel_jToggleButton3_actionAdapter(this));
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jToggleButton1, null);
    jPanel2.add(jToggleButton2, null);
    jPanel2.add(jToggleButton3, null);

        // Button 3 stays outside the group, so selecting it does not clear AXIS or ALLIES.
        buttonGroup1.add(jToggleButton1);
        buttonGroup1.add(jToggleButton2);

    }
    /**
     * Enables or disables the title and the two side buttons together; the AI vs AI button is not
     * touched.
     */
    public void setFullEnabled(boolean on) {
        jLabel1.setEnabled(on);
        jToggleButton1.setEnabled(on);
        jToggleButton2.setEnabled(on);
    }
    // 100: axis side
    void jToggleButton1_actionPerformed(ActionEvent e) {
      game.getGameState().setPlayerSide(Global.AXIS);
    }

    // 200: allied side
    void jToggleButton2_actionPerformed(ActionEvent e) {
      game.getGameState().setPlayerSide(Global.ALLIES);
    }

  void jToggleButton3_actionPerformed(ActionEvent e) {
    // Selecting AI vs AI locks the side buttons and forces ALLIES. setSelected fires no action
    // event, so the side is set directly here instead of through jToggleButton2's handler.
    if (jToggleButton3.isSelected()) {
      jToggleButton1.setEnabled(false);
      jToggleButton2.setEnabled(false);

      jToggleButton1.setSelected(false);
      jToggleButton2.setSelected(true);
      // This goes through game.setPlayerSide, whereas the side buttons call setPlayerSide on the
      // game state.
      game.setPlayerSide(Global.ALLIES);
      game.getGameState().setAIvsAI(true);

    }
    else {
      // Turning AI vs AI off re-enables the side buttons but leaves ALLIES selected and the side
      // unchanged.
      jToggleButton1.setEnabled(true);
      jToggleButton2.setEnabled(true);
      game.getGameState().setAIvsAI(false);
    }
  }
}
