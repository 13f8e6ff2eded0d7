/*
 * Shows one research level of a technology as a tile: a title, a "level N" caption over a vertical
 * progress bar, up to four icons for the unit and resource types that get a bonus at that level,
 * and up to four labelled icons for attribute bonuses. The constructor picks pixel sizes from the
 * ripped flag and builds the fixed component tree once through jbInit. After that, updateAll is
 * called for each refresh: it clears every slot and refills the tile from the Technology. It uses
 * firstEmptyIcon to fill the icon row and labelledIcon, unitAttribute and attributeTooltip to fill
 * the bonus row.
 */
package gui;

import game.Global;
import game.Technology;
import game.p_resource.PResource;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class TechLevelPanel extends BackgroundPanel {
	private static final long serialVersionUID = 51L;
	
	/**
	 * Pixel sizes for the normal tile; jbInit reads them when it sizes the bar, the title strip,
	 * the bonus strip and the icon row's top gap.
	 */
	int barHeight = 86;
	int northPanelHeight = 30;
	int southPanelHeight = 56;
	int topInset1 = 13;
	
	public TechLevelPanel(Image im, BackgroundPanel bp, Technology t, boolean ripped){
		super(im);		
		
		// Field initializers have already run by now, so these values replace the defaults before
		// jbInit reads them. With ripped set, the title strip shrinks to zero height, the bar gets
		// 10 px shorter and the icons move down to a 21 px top gap.
		if(ripped){
			barHeight = 76;
			northPanelHeight = 0;
			southPanelHeight = 46;
			topInset1 = 21;
		}
		
		// A failure while building the layout is only printed, so the panel is left with whatever
		// components were added before it.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JProgressBar jProgressBar1 = new JProgressBar();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel5 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel jPanel10 = new JPanel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();

	/**
	 * The tile is laid out in three columns. East holds the level caption above the vertical bar.
	 * The centre holds the title to the north, the four 64x64 icon labels in the middle and the
	 * four bonus holder panels to the south. West holds two labels stacked with fixed top gaps.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel4.setLayout(borderLayout2);
		jPanel3.setLayout(gridBagLayout1);
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(66, 0));
		jProgressBar1.setOrientation(JProgressBar.VERTICAL);
		jProgressBar1.setPreferredSize(new Dimension(30, barHeight));
		jProgressBar1.setStringPainted(true);
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(10, northPanelHeight));
		jPanel1.setLayout(gridBagLayout4);
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(10, southPanelHeight));
		jPanel2.setLayout(gridBagLayout2);
		jPanel5.setLayout(gridBagLayout3);
		jLabel1.setFont(new Font(Global.bigFontName1, Font.PLAIN, 24));
		jLabel1.setForeground(Color.white);
		jLabel1.setText("jLabel1");
		jLabel2.setPreferredSize(new Dimension(64, 64));
		jLabel2.setVerticalAlignment(SwingConstants.TOP);
		jLabel3.setPreferredSize(new Dimension(64, 64));
		jLabel3.setVerticalAlignment(SwingConstants.TOP);
		jLabel4.setPreferredSize(new Dimension(64, 64));
		jLabel4.setVerticalAlignment(SwingConstants.TOP);
		jLabel5.setPreferredSize(new Dimension(64, 64));
		jLabel5.setVerticalAlignment(SwingConstants.TOP);
		jPanel6.setMinimumSize(new Dimension(10, 10));
		jPanel6.setOpaque(false);
		jPanel6.setPreferredSize(new Dimension(33, 45));
		jPanel6.setLayout(borderLayout3);
		jPanel7.setMinimumSize(new Dimension(10, 10));
		jPanel7.setOpaque(false);
		jPanel7.setPreferredSize(new Dimension(33, 45));
		jPanel7.setLayout(borderLayout4);
		jPanel8.setMinimumSize(new Dimension(10, 10));
		jPanel8.setOpaque(false);
		jPanel8.setPreferredSize(new Dimension(33, 45));
		jPanel8.setLayout(borderLayout5);
		jPanel9.setMinimumSize(new Dimension(10, 10));
		jPanel9.setOpaque(false);
		jPanel9.setPreferredSize(new Dimension(33, 45));
		jPanel9.setLayout(borderLayout6);
		jLabel6.setFont(new Font(Global.smallFontName1, Font.BOLD, 14));
		jLabel6.setForeground(new Color(255, 255, 255, 204));
		jLabel6.setPreferredSize(new Dimension(51, 20));
		jLabel6.setText("jLabel6");
		jLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
		jPanel4.setOpaque(false);
		jPanel5.setOpaque(false);
		jPanel10.setOpaque(false);
		jPanel10.setPreferredSize(new Dimension(1, 10));
		jPanel10.setLayout(gridBagLayout5);
		jLabel7.setForeground(Color.white);
		jLabel7.setText("");
		jLabel8.setForeground(Color.white);
		// The caption sits in grid row 0 and the bar in row 1, so the caption appears above the
		// bar.
		this.add(jPanel3, "East");
		jPanel3.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
		this.add(jPanel4, "Center");
		jPanel4.add(jPanel1, "North");
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel2, "South");
		jPanel2.add(jPanel6, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 4), 0, 0));
		jPanel2.add(jPanel7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 4), 0, 0));
		jPanel2.add(jPanel8, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 4), 0, 0));
		jPanel2.add(jPanel9, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel5, "Center");
		
		int leftInset = 0;		
		jPanel5.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(topInset1, leftInset, 0, 0), 0, 0));
		jPanel5.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(topInset1, leftInset, 0, 0), 0, 0));
		jPanel5.add(jLabel4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(topInset1, leftInset, 0, 0), 0, 0));
		jPanel5.add(jLabel5, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(topInset1, leftInset, 0, 0), 0, 0));

		
		this.add(jPanel10, "West");
		jPanel10.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 0, 0, 0), 0, 0));
		jPanel10.add(jLabel8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(42, 0, 0, 0), 0, 0));
	}
	
	/**
	 * Maps a bonus slot 0–3 to the four south holder panels from left to right. Any other index
	 * gives null, which updateAll treats as "all four bonus slots are used".
	 */
	public JPanel labelledIcon(int n){
		switch(n){
		case 0:
			return jPanel6;
		case 1:
			return jPanel7;
		case 2:
			return jPanel8;
		case 3:
			return jPanel9;
		}
		return null;
	}
	
	/**
	 * Returns the first of the four icon labels that has no icon, or null once all four hold one.
	 * Because updateAll clears the icons first, the slots fill from left to right.
	 */
	private JLabel firstEmptyIcon(){
		if(jLabel2.getIcon() == null)
			return jLabel2;
		if(jLabel3.getIcon() == null)
			return jLabel3;
		if(jLabel4.getIcon() == null)
			return jLabel4;
		if(jLabel5.getIcon() == null)
			return jLabel5;
		return null;
	}
	
	/**
	 * Maps a bonus column from 2 to 18, the range updateAll loops over, to an icon file name under
	 * the image path. Any other column gives an empty string. Keep it in step with
	 * attributeTooltip, which uses the same column numbers.
	 */
	public String unitAttribute(int column){
		String ret = "";
		switch(column){
		case 2:
			ret = "icon_movement.png";
			break;
		case 3:
			ret = "icon_attack_range.png";
			break;
		case 4:
			ret = "icon_land_spotting.png";
			break;
		case 5:
			ret = "icon_sea_spotting.png";
			break;
		case 6:
			ret = "icon_grd_att.png";
			break;
		case 7:			
			ret = "icon_grd_def.png";
			break;
		case 8:			
			ret = "icon_sho_att.png";
			break;
		case 9:			
			ret = "icon_air_att.png";
			break;
		case 10:
			ret = "icon_nav_att.png";
			break;
		case 11:
			ret = "icon_sub_att.png";
			break;
		case 12:
			ret = "icon_str_att.png";
			break;			
		case 13:			
			ret = "icon_qua.png";
			break;
		case 14:			
			ret = "icon_sur.png";
			break;
		case 15:			
			ret = "icon_at_bon.png";
			break;
		case 16:			
			ret = "icon_organisation.png";
			break;
		case 17:			
			ret = "icon_ind.png";
			break;
		case 18:			
			ret = "icon_oil_cons.png";
			break;
		}
		return ret;
	}	
	
	/**
	 * Gives the localized tooltip for the same columns as unitAttribute, and an empty string for
	 * any other column.
	 */
	public String attributeTooltip(int column){
		String ret = "";
		switch(column){
		case 2:
			ret = Global.getMessage(383);
			break;
		case 3:
			ret = Global.getMessage(384);
			break;
		case 4:
			ret = Global.getMessage(385);
			break;
		case 5:
			ret = Global.getMessage(386);
			break;
		case 6:
			ret = Global.getMessage(375);
			break;
		case 7:			
			ret = Global.getMessage(376);
			break;
		case 8:			
			ret = Global.getMessage(377);
			break;
		case 9:			
			ret = Global.getMessage(379);
			break;
		case 10:
			ret = Global.getMessage(380);
			break;
		case 11:
			ret = Global.getMessage(381);
			break;
		case 12:
			ret = Global.getMessage(382);
			break;			
		case 13:			
			ret = Global.getMessage(387);
			break;
		case 14:			
			ret = Global.getMessage(388);
			break;
		case 15:			
			ret = Global.getMessage(378);
			break;
		case 16:			
			ret = Global.getMessage(449);
			break;
		case 17:			
			ret = Global.getMessage(450);
			break;
		case 18:			
			ret = Global.getMessage(374);
			break;
		}
		return ret;
	}

	/**
	 * Refills the tile for the 1-based level. The previous contents are cleared first, so the same
	 * panel can be reused for another technology or level.
	 */
	public void updateAll(Technology t, int level){
		jLabel1.setText("");
		jLabel2.setText("");
		jLabel3.setText("");
		jLabel4.setText("");
		jLabel5.setText("");
		jLabel6.setText("");
		// Emptying the holders and icons first makes labelledIcon and firstEmptyIcon start again
		// from slot zero.
		jPanel6.removeAll();
		jPanel7.removeAll();
		jPanel8.removeAll();
		jPanel9.removeAll();
		jLabel2.setIcon(null);
		jLabel3.setIcon(null);
		jLabel4.setIcon(null);
		jLabel5.setIcon(null);
		jPanel6.removeAll();
		jPanel7.removeAll();
		jPanel8.removeAll();
		jPanel9.removeAll();
			
		// With a null technology the texts and slots stay empty, but the progress bar keeps its
		// previous value.
		if(t != null){
			jLabel1.setText(t.getTranslationName());
			jLabel6.setText(" " + Global.getMessage(403) + " " + level);
			// A level already passed shows 100%. The level right after the current one shows
			// progress as a share of cost; for example, progress 30 and cost 120 give 3000 / 120 =
			// 25, so 25%. Any higher level shows 0%.
			int value = 0;
			if(t.getLevel() > level - 1)
				value = 100;
			else if(t.getLevel() == level - 1)
				value = 100 * t.getLevelProgress() / t.getCost() % 100;				
			
			jProgressBar1.setValue(value);
			jProgressBar1.setString(value + "%");
			
			Vector<Unit> v = t.getCountry().getGame().allUnitTypes(t.getCountry());
			// Unit types are scanned before resource types, so they take icon slots first. Once
			// all four slots are full, any further match is left out without notice.
			for(int j=0; j<v.size(); ++j){
				Unit u = v.get(j);
				if(t.hasLevelBonus(u.getClassName(), level)){
					JLabel tmp = firstEmptyIcon();
					if(tmp != null){
						tmp.setIcon(new ImageIcon(u.getImage(4)));
						tmp.setToolTipText(u.getTypeName() + "");
					}
				}
			}
			
			Vector<PResource> vv = t.getCountry().getGame().allResourceTypes(t.getCountry());
			for(int j=0; j<vv.size(); ++j){
				PResource pr = vv.get(j);
				if(t.hasLevelBonus(pr.getClassName(), level)){
					JLabel tmp = firstEmptyIcon();
					if(tmp != null){
						tmp.setIcon(new ImageIcon(pr.getImage(2, t.getCountry())));
						tmp.setToolTipText(pr.getTypeName() + "");
					}
				}
			}			
			
			// count is the next free bonus slot. When it reaches 4, labelledIcon returns null, and
			// getLevelBonus is no longer called for the remaining columns.
			int count = 0;
			for(int k=2; k<19; ++k){
				JPanel tmp2 = labelledIcon(count);
				
				if(tmp2 != null){
					int bonus = t.getLevelBonus(k, level);
					if(bonus != 0){
						LabelledIcon li = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + unitAttribute(k)), attributeTooltip(k));
						
						tmp2.add(li, "Center");
						
						// The sign and the magnitude are built separately; for example, a bonus of
						// -3 becomes "-" plus 3, giving "-3", and a bonus of 5 gives "+5".
						String sign = "+";
						if(bonus < 0) sign = "-";
						
						li.setLabel(sign + Math.abs(bonus));
						count ++;
					}
				}
			}
		}
	}
	
}
