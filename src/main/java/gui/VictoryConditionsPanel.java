/*
 * Transparent panel that shows two ScorePanels side by side, one scored for side 100 and one for
 * side 200, above a row of three large white labels. The constructor builds both score panels from
 * the same Game before jbInit lays everything out. updateAll clears the labels, refreshes both
 * scores and redraws the panel; victoriousSide refreshes the scores in the same way and then
 * compares them. Each score comparison reads getScore only after updateAll has just been called on
 * that panel.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class VictoryConditionsPanel extends JPanel
  {

   private static final long serialVersionUID = 62L;
Game game;
/**
 * axisScore is always refreshed with side code 100 and alliesScore with 200.
 */
ScorePanel axisScore, alliesScore;

  public VictoryConditionsPanel(Game g)
  {
    this.game = g;
    axisScore = new ScorePanel(g);
    alliesScore = new ScorePanel(g);
    try {
      // Layout errors are printed and swallowed, so the panel is still created, possibly only
      // partly laid out.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
   	setOpaque(false);
    // BorderLayout stretches the north and south panels across the full width but keeps their
    // preferred heights of 80 and 100.
    setPreferredSize(new Dimension(1024, 768));
    this.setLayout(borderLayout1);
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(10, 80));
    jPanel1.setLayout(gridBagLayout1);
    jPanel2.setLayout(gridBagLayout2);
    jPanel2.setOpaque(false);
    jPanel2.setPreferredSize(new Dimension(0, 100));
    // Style 0 is Font.PLAIN at 64 points.
    jLabel2.setFont(new java.awt.Font(Global.bigFontName1, 0, 64));
    jLabel2.setForeground(Color.white);
    jLabel2.setPreferredSize(new Dimension(300, 80));
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("Axis Victory");
    jLabel3.setFont(new java.awt.Font(Global.bigFontName1, 0, 64));
    jLabel3.setForeground(Color.white);
    jLabel3.setPreferredSize(new Dimension(300, 80));
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("Axis Victory");
    jLabel4.setFont(new java.awt.Font(Global.bigFontName1, 0, 64));
    jLabel4.setForeground(Color.white);
    jLabel4.setPreferredSize(new Dimension(300, 80));
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setText("Axis Victory");
    jPanel3.setLayout(borderLayout2);

    jPanel3.setOpaque(false);
  
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.SOUTH);

    // Columns 0, 1 and 2 of row 0 with zero weights, so each label keeps its 300 by 80 size and
    // the row of three is centred.
    jPanel2.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    this.add(jPanel3, BorderLayout.CENTER);

    // WEST keeps axisScore at its preferred width and CENTER gives alliesScore the remaining
    // space.
    jPanel3.add(axisScore, BorderLayout.WEST);
    jPanel3.add(alliesScore, BorderLayout.CENTER);

		}

    /**
     * Only reapplies the look-and-feel delegate, which revalidates and repaints; scores and labels
     * stay as they are.
     */
    public void reset()
    {
    	this.updateUI();
    }
    
    // 100 is the axis side, 200 the allied side, -1 a draw
    public int victoriousSide()
    {
      // Scores are refreshed before the comparison so the result reflects the current game; equal
      // scores, such as 3 and 3, give -1.
      axisScore.updateAll(100);
      alliesScore.updateAll(200);

    	if (axisScore.getScore() > alliesScore.getScore())
    		return 100;
    	else if (axisScore.getScore() < alliesScore.getScore())
    		return 200;
    	else
    		return -1;
    }
    
    public void updateAll(boolean showActionAvailability)
    {
    	// Clears the text set in jbInit on every update.
    	jLabel2.setText("");
    	jLabel3.setText("");
    	jLabel4.setText("");
      axisScore.updateAll(100);
      alliesScore.updateAll(200);

      if (game.getGameState().getGameOver())
      {
        if (axisScore.getScore() > alliesScore.getScore())
        	{
        	}
          else if (axisScore.getScore() < alliesScore.getScore())
          {
          }
      }
      this.updateUI();
    }

    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
		JLabel jLabel4 = new JLabel();
		JPanel jPanel3 = new JPanel();
  }
