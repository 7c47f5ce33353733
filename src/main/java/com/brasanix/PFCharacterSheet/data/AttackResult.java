/*
 * Carries the outcome of one attack roll: the raw d20 value, a total, a display text and a flag
 * for a possible critical hit. The fields are plain getters and setters with no checks. The
 * constructor starts the text as empty rather than null.
 */
package com.brasanix.PFCharacterSheet.data;

public class AttackResult {

	// AttackResult members
	private int d20Roll;
	private int attackRollTotal;
	private String attackRollText;
	/**
	 * Only set through setPossibleCrit. Nothing in this class derives it from the d20 value.
	 */
	private boolean isPossibleCrit;

	public AttackResult() {
		d20Roll = 0;
		attackRollTotal = 0;
		attackRollText = "";
		isPossibleCrit = false;
	}

	public int getD20Roll() {
		return d20Roll;
	}

	public void setD20Roll(int d20Roll) {
		this.d20Roll = d20Roll;
	}

	public int getAttackRollTotal() {
		return attackRollTotal;
	}

	public void setAttackRollTotal(int attackRollTotal) {
		this.attackRollTotal = attackRollTotal;
	}

	public String getAttackRollText() {
		return attackRollText;
	}

	public void setAttackRollText(String attackRollText) {
		this.attackRollText = attackRollText;
	}

	public boolean isPossibleCrit() {
		return isPossibleCrit;
	}

	public void setPossibleCrit(boolean isPossibleCrit) {
		this.isPossibleCrit = isPossibleCrit;
	}
	
} // end AttackResult Class
