/*
 * Builds one row of the lab screen for a single research area: a large toggle that selects the
 * area, its name, its lab count, and up and down arrows that buy or sell a lab there. The owning
 * panel drives the row by calling updateAll with the current Research and ResearchArea, which
 * recolors the labels, rewrites the tooltips and decides which arrows are enabled. Mouse releases
 * arrive through the three adapter classes. Each handler plays a click, acts on the area through
 * Research.doAction where needed, then calls owner.updateAll(false) so the whole screen reflects
 * the change.
 */
package gui;

import game.Country;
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
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class LabBuyPanel extends BackgroundPanel {
    private static final long serialVersionUID = 17L;
    Game game;
    String type;
    /**
     * Panel whose updateAll(false) is called after clicks in this row.
     */
    BackgroundPanel owner;
    /**
     * Replaced on every updateAll, so the buy and sell handlers act on the area shown last.
     */
    ResearchArea researchArea;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JToggleButton jToggleButton1 = new JToggleButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JToggleButton jToggleButton2 = new JToggleButton();
    JToggleButton jToggleButton3 = new JToggleButton();

    public LabBuyPanel(Game g, Image im, BackgroundPanel bp, ResearchArea ra) {
        super(im);
        game = g;

        type = ra.getName();
        owner = bp;
        researchArea = ra;

        // jbInit reads researchArea to build the area button's icons, so the fields above must be
        // assigned first.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new Dimension(266, 10));
        jPanel1.setRequestFocusEnabled(false);
        jPanel1.setLayout(gridBagLayout1);
        this.setPreferredSize(new Dimension(300, 78));
        this.setRequestFocusEnabled(false);
        jToggleButton1.setPreferredSize(new Dimension(94, 66));
        jToggleButton1.setRequestFocusEnabled(false);
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.setText("");
        jToggleButton1.addMouseListener(new LabBuyPanel_jToggleButton1_mouseAdapter(this));
        jLabel1.setFont(new Font(Global.bigFontName1, 0, 24));
        jLabel1.setForeground(Color.white);
        jLabel1.setPreferredSize(new Dimension(106, 30));
        jLabel1.setRequestFocusEnabled(true);
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setText("jLabel1");
        jLabel2.setFont(new Font(Global.bigFontName1, 0, 24));
        jLabel2.setForeground(Color.white);
        jLabel2.setPreferredSize(new Dimension(20, 30));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel2.setText("jLabel2");
        jToggleButton2.setPreferredSize(new Dimension(13, 13));
        jToggleButton2.setRequestFocusEnabled(false);
        jToggleButton2.setBorderPainted(false);
        jToggleButton2.setContentAreaFilled(false);
        jToggleButton2.setText("");
        jToggleButton2.addMouseListener(new LabBuyPanel_jToggleButton2_mouseAdapter(this));
        jToggleButton3.setPreferredSize(new Dimension(13, 13));
        jToggleButton3.setRequestFocusEnabled(false);
        jToggleButton3.setBorderPainted(false);
        jToggleButton3.setContentAreaFilled(false);
        jToggleButton3.setText("");
        jToggleButton3.addMouseListener(new LabBuyPanel_jToggleButton3_mouseAdapter(this));
        this.add(jPanel1, BorderLayout.WEST);
        // The area button spans all three grid rows in column 0. Column 2 stacks the up arrow, the
        // lab count and the down arrow, and an ipadx of 27 widens each arrow's cell around its
        // 13-pixel icon.
        jPanel1.add(jToggleButton1, new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 18, 0, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jToggleButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 27, 0));
        jPanel1.add(jToggleButton3, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 27, 0));

        // Four variants of the area image at size 94, matching the button's 94-pixel width, supply
        // its normal, rollover, selected and disabled looks.
        jToggleButton1.setIcon(new ImageIcon(researchArea.getImage(94,"")));
        jToggleButton1.setRolloverIcon(new ImageIcon(researchArea.getImage(94,"hig")));
        jToggleButton1.setSelectedIcon(new ImageIcon(researchArea.getImage(94,"sel")));
        jToggleButton1.setDisabledIcon(new ImageIcon(researchArea.getImage(94,"dis")));

        jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_up_13.png")));
        jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_up_hig_13.png")));
        jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_up_sel_13.png")));
        jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_up_dis_13.png")));
        jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_down_13.png")));
        jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_down_hig_13.png")));
        jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_down_sel_13.png")));
        jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_down_dis_13.png")));
    }
    public boolean isSelected() {
        return jToggleButton1.isSelected();
    }
    public void setSelected(boolean b) {
        jToggleButton1.setSelected(b);
    }
    public void updateAll(Research r, ResearchArea ra) {
        researchArea = ra;

        // A selected row draws its labels in solid white; other rows use alpha 127, about half
        // transparent.
        if (jToggleButton1.isSelected()) {
            jLabel1.setForeground(Color.white);
            jLabel2.setForeground(Color.white);
        } else {
            jLabel1.setForeground(new Color(255,255,255,127));
            jLabel2.setForeground(new Color(255,255,255,127));
        }

        jToggleButton1.setToolTipText(Global.getMessage(443));
        // The sell tooltip quotes the refund as the current lab price times LAB_SELL_FACTOR
        // divided by 100; for example, a price of 200 with a factor of 50 would read 100.
        jToggleButton3.setToolTipText(Global.createLanguageMessage(122, new String[]{ra.getName()+"",""+(r.currentLabPrice()*Global.LAB_SELL_FACTOR/100)}));

        // Toggle buttons latch when clicked, so both arrows are cleared here to act like push
        // buttons after each buy or sell.
        jToggleButton2.setSelected(false);
        jToggleButton3.setSelected(false);

        jLabel1.setText(ra.getName());
        jLabel2.setText(ra.getLabs()+"");

        // The limits are checked against the country's own Research, which holds the total lab
        // count and the price used for the funds test.
        Country c = r.getCountry();
        Research t = c.getResearch();

        // The buy arrow's tooltip explains the first limit reached: the country is at its lab cap,
        // this area already holds more than half of all labs, or getPP() is below the current lab
        // price.
        if (t.getNumLabs() >= c.getMaxLabs()) {
            jToggleButton2.setEnabled(false);
            jToggleButton2.setToolTipText(Global.getMessage(83));
        } else {
            // Integer division applies here. With 5 labs in total the bound is 2, so an area
            // holding 3 cannot buy while one holding 2 can. With no labs in total, every area
            // passes this check.
            if (ra.getLabs() > (t.getNumLabs()/2)) {
                jToggleButton2.setEnabled(false);
                jToggleButton2.setToolTipText(Global.getMessage(82));
            } else {
                if (c.getPP() < t.currentLabPrice()) {
                    jToggleButton2.setEnabled(false);
                    jToggleButton2.setToolTipText(Global.getMessage(429));
                } else {
                    jToggleButton2.setEnabled(true);
                    jToggleButton2.setToolTipText(Global.createLanguageMessage(121, new String[]{ra.getName()+"",""+r.currentLabPrice()}));
                }
            }

        }
        // Selling needs at least one lab in the area, and this is set regardless of the buy checks
        // above.
        if (ra.getLabs() > 0)
            jToggleButton3.setEnabled(true);
        else
            jToggleButton3.setEnabled(false);
     }
     void jToggleButton2_mousePressed(MouseEvent e) {
     }
     void jToggleButton3_mousePressed(MouseEvent e) {
     }
     /**
      * Plays a click and asks the owner to refresh, so the screen follows the area button's new
      * selection.
      */
     void jToggleButton1_mouseReleased(MouseEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
        owner.updateAll(false);
    }
    void jToggleButton2_mouseReleased(MouseEvent e) {
      // The release is acted on only while the arrow is enabled, so the limits set in updateAll
      // also gate the purchase itself.
      if (jToggleButton2.isEnabled()) {
        game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
        // action 10 buys a lab in this area
        researchArea.getResearch().doAction(10,researchArea,false,true);
        owner.updateAll(false);
        // Advances the tutorial through the area's own game reference rather than the game field.
        researchArea.getResearch().getCountry().getGame().setTutorialMessage(19);
      }
    }
    void jToggleButton3_mouseReleased(MouseEvent e) {
      if (jToggleButton3.isEnabled()) {
        game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
        WarWindow ww = researchArea.getResearch().getCountry().getGame().getWarWindow();
        Research r = researchArea.getResearch();
        // The confirmation uses the same refund formula as the sell tooltip: factor times price,
        // then divided by 100.
        ww.showYesNoDialog(Global.createLanguageMessage(105, new String[]{""+(Global.LAB_SELL_FACTOR*r.currentLabPrice()/100)}));
        // Reading the answer right away relies on showYesNoDialog not returning until the player
        // has chosen. On No, nothing changes and the screen is not refreshed.
        if (ww.yesNoDialog.yesSelected()) {
            // action 20 sells a lab in this area
            researchArea.getResearch().doAction(20,researchArea,false,true);
            owner.updateAll(false);
        }
      }
    }
}
