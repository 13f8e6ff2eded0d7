/*
 * Sea hex that reports water rather than land and ignores every land build or terrain growth
 * request. Its one accepted build is a port, which becomes its power resource, and supply can be
 * set only while a resource is present.
 */
package game.hex;

import game.p_resource.PResource;
import game.p_resource.SeaPort;

import java.awt.Polygon;

public class WaterHex extends Hex {

    private static final long serialVersionUID = 92L;

    /**
     * Sets no polygon or resource here.
     */
    public WaterHex(){
    }

    /** Creates a new instance of WaterHex */
    public WaterHex(Polygon p, PResource pr) {
        super(p);
        this.pResource = pr;
    }

    @Override
    public boolean isLandHex(){
        return false;
    }

    @Override
    public boolean isWaterHex() {
        return true;
    }

    @Override
    public boolean isLoopHex() {
        return false;
    }
    
    @Override
    public void setSupply(int level) {
        // With no resource the call is ignored, so a bare sea hex keeps its current supply value.
        if(pResource != null){
            supply = level;
        }
    }
    
    @Override
    public void buildCapital(){
        
    }
    
    @Override
    public void buildCity(){
        
    }

    @Override
    public void growMountain() {
        
    }

    @Override
    public void growSwamp() {
        
    }

    @Override
    public void growForest() {
        
    }

    @Override
    public void growRough() {
        
    }

    @Override
    public void growDesert() {
        
    }

    @Override
    public void growDune() {
        
    }

    @Override
    public void buildOilField() {
        
    }
    
    @Override
    public void buildMine() {
        
    }

    @Override
    public void buildPort() {
        // Replaces any resource already held with a new SeaPort, after which setSupply takes
        // effect.
        this.pResource = new SeaPort();
    }
    
    @Override
    public void buildFortress() {
        
    }
}
