/*
 * Shows a "Scenario" title above a label with the current scenario name and a "Change" button.
 * Pressing the button opens the main menu's load routine for the current game mode and writes the
 * returned file name into the label. The toggle button is cleared after each press, so it behaves
 * like a push button.
 */
package gui;

import game.Game;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ScenarioSelectionPanel extends MyJPanel {
	private static final long serialVersionUID = 44;

	Game game;
    String[] levels = {
        "1939 - Fall Weiss",
    };
    JPanel jPanel1 = new MyJPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel2 = new JLabel();
    JToggleButton jToggleButton1 = new JToggleButton();

    public ScenarioSelectionPanel(Game game) {
    	this.game = game;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(10,30));

		// Style 0 is Font.PLAIN.
		jLabel1.setFont(new Font("Dialog", 0, 20));
		jLabel1.setText("Scenario");
		this.setMinimumSize(new Dimension(100,100));
		this.setOpaque(false);
		this.setPreferredSize(new Dimension(200,200));
		jPanel2.setOpaque(false);
		jPanel2.setLayout(gridBagLayout1);
		jLabel2.setFont(new Font("Dialog", 0, 16));
		jLabel2.setText("1939");
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setText("Change");
		// Clicks reach jToggleButton1_actionPerformed through the action adapter.
		jToggleButton1.addActionListener(new ScenarioSelectionPanel_jToggleButton1_actionAdapter(this));
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jLabel1, null);
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jLabel2,
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jToggleButton1,
			new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

	public void setFullEnabled(boolean on){
		// Only the title label's enabled state changes; the name label and the Change button keep
		// theirs.
		jLabel1.setEnabled(on);
	}


    void jToggleButton1_actionPerformed(ActionEvent e) {
    	String fileName = game.getMainMenu().loadGame(game.getGameMode(), true);
    	// Unselecting straight away keeps the toggle button from staying pressed between loads.
    	jToggleButton1.setSelected(false);
    	// The label shows exactly the string loadGame returned.
    	jLabel2.setText(fileName);
    }
}
