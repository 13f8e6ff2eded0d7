/*
 * Leader unit: leadership fills Unit's quality slot, the price is recomputed from attack, defence
 * and quality, and pictures are loaded from the leader path by zoom level.
 */
package game.unit;

import game.Country;
import game.Global;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * Commanders are units with a leadership value and a ground attack and
 * defence bonus.
 */
public class Commander extends Unit {
	private static final long serialVersionUID = 111L;
	String biography;

	/**
	 * The price argument is replaced at the end by 5*((25*attack + 15*defence +
	 * (int)(7*quality^1.3))/5), which rounds down to a multiple of 5: attack 2, defence 1 and
	 * quality 3 give 50+15+29=94, then 94/5=18 and 18*5=90.
	 */
	public Commander(Country countryP, String dataName, String translationName,int leadership, int groundAtt, int groundDef, int price, String bio) {
		super(countryP, price, 0,0,Global.COMMANDER_BUILDING_TIME,0,0,0,0,groundAtt,groundDef,0,0,0, 0,0,leadership,0,0);
		biography = "";
		className = "Commander";
		typeName = Global.getMessage(460);
		biography = bio;
		image = dataName.toLowerCase();
		individualName = translationName.replaceAll("_", " ");	
		// A new commander starts at full strength and morale.
		strength = maxStrength();		
		morale = maxMorale();	
//make sure the price reflects the value of the commander
		this.price = 5*((25*groundAttack + 15*groundDefence + 		     
	 	   (int)(7* Math.pow(quality,1.3)) )
	             			/5);
	}

	@Override
	public boolean hasGroundUnit() {return false;}

	public String getBiography () {return biography;}

	@Override
	public String toolTipText1() {
		String toolTip = getIndividualName() + "  ";
		if (groundAttack != 0) toolTip += Global.getMessage(375) + " " + groundAttack + "  ";
		if (groundDefence != 0) toolTip += Global.getMessage(376) + " " + groundDefence + "  ";
		if (quality != 0) toolTip += Global.getMessage(387) + " " + (int)quality  + "  ";
		return toolTip;
	}
	
	@Override
	public Image getImage(int zoomLevel) {
		int size = 0;
		// Only zoom levels 3, 4 and 8 have sizes; any other level leaves size 0, so the file name
		// ends in _0.png.
		switch(zoomLevel) {
		case 3:
			size = 37;
			break;
		case 4:
			size = 64;
			break;
		case 8:
			size = 126;
			break;
		}
		Image ret = Toolkit.getDefaultToolkit().getImage(Global.getLeaderPath() + image + "_" + size + ".png");
		return ret;
	}
	
	public void modifyCommanderValue(int max) {
	}

	@Override
	public int minimumSupply() {
		return Global.MAX_SUPPLY;
	}

	@Override
	public int maxStrength() {
		return 10;
	}

	@Override
	public boolean hasAirDuelCapacity() {return false;}

	@Override
	public boolean canTransport() {
		return false;
	}

	@Override
	public boolean canUnload() {
		return false;
	}

	@Override
	public boolean canRaid() {
		return false;
	}
	
	@Override
	public boolean canIntercept() {
		return false;
	}


}
