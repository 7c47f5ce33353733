/*
 * Holds the numbers of one armor-class computation: the three totals and the components behind
 * them, filled through setters and mostly read through getters. It keeps no rules of its own and
 * computes nothing. Every int field starts at 0 and lostDexBonus starts at false, so a component
 * that is never set reads as no bonus.
 */
package com.brasanix.PFCharacterSheet.data;

/** Result of MyCharacterData.updateAC(): the AC totals and their components. */
public class UpdateACResult {
    /**
     * The totals are stored as given; no setter recomputes them from the components below, so
     * whoever fills the object must keep them consistent.
     */
    private int ac;
    private int flatFootedAC;
    private int touchAC;
    private int armorBonus;
    private int shieldBonus;
    private int dexMod;
    private int sizeMod;
    private int miscMod;
    private int luckArmor;
    private int sacredArmor;
    private int insightArmor;
    private int natArmor;
    private int deflectionBonus;
    private int dodgeBonus;
    private int conditionAdj;
    private int tempMod;
    /**
     * The cap is stored as given; nothing here applies it to dexMod.
     */
    private int maxDexBonus;
    /**
     * Setting this flag does not change dexMod or any total, because each field stays independent.
     */
    private boolean lostDexBonus;

    public int getAc() { return ac; }
    public void setAc(int ac) { this.ac = ac; }

    public int getFlatFootedAC() { return flatFootedAC; }
    public void setFlatFootedAC(int flatFootedAC) { this.flatFootedAC = flatFootedAC; }

    public int getTouchAC() { return touchAC; }
    public void setTouchAC(int touchAC) { this.touchAC = touchAC; }

    public int getArmorBonus() { return armorBonus; }
    public void setArmorBonus(int armorBonus) { this.armorBonus = armorBonus; }

    public int getShieldBonus() { return shieldBonus; }
    public void setShieldBonus(int shieldBonus) { this.shieldBonus = shieldBonus; }

    public int getDexMod() { return dexMod; }
    public void setDexMod(int dexMod) { this.dexMod = dexMod; }

    public int getSizeMod() { return sizeMod; }
    public void setSizeMod(int sizeMod) { this.sizeMod = sizeMod; }

    public int getMiscMod() { return miscMod; }
    public void setMiscMod(int miscMod) { this.miscMod = miscMod; }

    public int getLuckArmor() { return luckArmor; }
    public void setLuckArmor(int luckArmor) { this.luckArmor = luckArmor; }

    public int getSacredArmor() { return sacredArmor; }
    public void setSacredArmor(int sacredArmor) { this.sacredArmor = sacredArmor; }

    public int getInsightArmor() { return insightArmor; }
    public void setInsightArmor(int insightArmor) { this.insightArmor = insightArmor; }

    public int getNatArmor() { return natArmor; }
    public void setNatArmor(int natArmor) { this.natArmor = natArmor; }

    public int getDeflectionBonus() { return deflectionBonus; }
    public void setDeflectionBonus(int deflectionBonus) { this.deflectionBonus = deflectionBonus; }

    public int getDodgeBonus() { return dodgeBonus; }
    public void setDodgeBonus(int dodgeBonus) { this.dodgeBonus = dodgeBonus; }

    public int getConditionAdj() { return conditionAdj; }
    public void setConditionAdj(int conditionAdj) { this.conditionAdj = conditionAdj; }

    public void setTempMod(int tempMod) { this.tempMod = tempMod; }

    public int getMaxDexBonus() { return maxDexBonus; }
    public void setMaxDexBonus(int maxDexBonus) { this.maxDexBonus = maxDexBonus; }

    public boolean isLostDexBonus() { return lostDexBonus; }
    public void setLostDexBonus(boolean lostDexBonus) { this.lostDexBonus = lostDexBonus; }
}
