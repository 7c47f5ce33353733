/*
 * Carries the outcome of one damage roll: a numeric total plus roll, effect and message texts. The
 * no-argument constructor starts the total at zero and every text as empty. The four-argument
 * constructor is package-private, so only classes in this package can build a filled result in one
 * step.
 */
package com.brasanix.PFCharacterSheet.data;

public class DamageResult {

	// DamageResult members
	private int damageRollTotal;
	private String damageRollText;
	private String damageEffectText;
	private String damageMessageText;
	
	public DamageResult() {
		super();
		damageRollTotal = 0;
		damageRollText = "";
		damageMessageText = "";
		damageEffectText = "";
	}

	/**
	 * Note the argument order: the effect text comes before the message text, although the fields
	 * are assigned in the opposite order.
	 */
	DamageResult(int argDamageRollTotal, String argDamageRollText, String argDamageEffectText, String argDamageMessageText) {
		super();
		damageRollTotal = argDamageRollTotal;
		damageRollText = argDamageRollText;
		damageMessageText = argDamageMessageText;
		damageEffectText = argDamageEffectText;
	}

	public int getDamageRollTotal() {
		return damageRollTotal;
	}

	public void setDamageRollTotal(int damageRollTotal) {
		this.damageRollTotal = damageRollTotal;
	}

	public String getDamageRollText() {
		return damageRollText;
	}

	public void setDamageRollText(String damageRollText) {
		this.damageRollText = damageRollText;
	}

	public String getDamageMessageText() {
		return damageMessageText;
	}

	public void setDamageMessageText(String damageMessageText) {
		this.damageMessageText = damageMessageText;
	}

	public String getDamageEffectText() {
		return damageEffectText;
	}

	public void setDamageEffectText(String damageEffectText) {
		this.damageEffectText = damageEffectText;
	}

} // end DamageResult Class
