/*
 * Scoring parameters for timed answers: a fixed base, a maximum bonus and a half-life.
 * calculatedScore adds the base to the bonus, scaled by the decaying fraction from
 * calculatedBonusFraction.
 */
package com.cyvivex.fanskit.models.interactive;

import com.google.gson.annotations.SerializedName;

public class ScoringConstants {

	@SerializedName("base_points")
	private int basePoints;
	@SerializedName("half_life")
	private float halfLife;
	@SerializedName("max_bonus")
	private int maxBonus;

	/* Helper methods */
	
	// Exponential decay: the bonus fraction halves every halfLife units of time
	public double calculatedBonusFraction(float time) {
		// exp(t·ln 0.5 / h) equals 0.5^(t/h). With halfLife 10, time 0 gives 1.0, time 10 gives
		// 0.5 and time 20 gives 0.25.
		return Math.exp(time * Math.log(0.5) / halfLife);
	}

	public int calculatedScore(float time) {
		// Only the bonus is rounded, and the base is added whole. With base 100, maxBonus 50 and
		// halfLife 10, time 10 gives round(25.0) + 100 = 125, and time 0 gives 150.
		return (int) Math.round(calculatedBonusFraction(time) * maxBonus) + basePoints;
	}
	
	/* Getters and setters */

	public int getBasePoints() {
		return basePoints;
	}

	public float getHalfLife() {
		return halfLife;
	}

	public int getMaxBonus() {
		return maxBonus;
	}

	public void setBasePoints(int basePoints) {
		this.basePoints = basePoints;
	}

	public void setHalfLife(float halfLife) {
		this.halfLife = halfLife;
	}

	public void setMaxBonus(int maxBonus) {
		this.maxBonus = maxBonus;
	}
}
