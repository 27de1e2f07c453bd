// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A reading of a body-composition scale as the SDK decodes it: the weight (kg), the body metrics worked out on the
 * scale, the measured resistances (50 and 500 kHz; per limb and trunk at 20 and 100 kHz on eight-electrode scales).
 */
public class BleScaleData implements Serializable {
    public Date measureTime;
    public boolean eightData;
    public double weight, bmi, bodyfat, subfat, water, muscle, bone, bmr, protein, lbm, muscleMass, score, heartIndex, height, muscleRH, muscleLH, muscleT, muscleRF, muscleLF, fatRH, fatLH, fatT, fatRF, fatLF;
    public int visfat, heightMode, bodyShape, bodyAge, heartRate, resistance50, resistance500, trueResistance50, trueResistance500, resistanceRH20, resistanceLH20, resistanceT20, resistanceRF20, resistanceLF20, resistanceRH100, resistanceLH100, resistanceT100, resistanceRF100, resistanceLF100;

    public Date getMeasureTime() { return measureTime; }
    public boolean isEightData() { return eightData; }
    public double getWeight() { return weight; }
    public double getBmi() { return bmi; }
    public double getBodyfat() { return bodyfat; }
    public double getSubfat() { return subfat; }
    public int getVisfat() { return visfat; }
    public double getWater() { return water; }
    public double getMuscle() { return muscle; }
    public double getBone() { return bone; }
    public double getBmr() { return bmr; }
    public double getProtein() { return protein; }
    public double getLbm() { return lbm; }
    public double getMuscleMass() { return muscleMass; }
    public double getScore() { return score; }
    public double getHeartIndex() { return heartIndex; }
    public double getHeight() { return height; }
    public double getMuscleRH() { return muscleRH; }
    public double getMuscleLH() { return muscleLH; }
    public double getMuscleT() { return muscleT; }
    public double getMuscleRF() { return muscleRF; }
    public double getMuscleLF() { return muscleLF; }
    public double getFatRH() { return fatRH; }
    public double getFatLH() { return fatLH; }
    public double getFatT() { return fatT; }
    public double getFatRF() { return fatRF; }
    public double getFatLF() { return fatLF; }
    public int getHeightMode() { return heightMode; }
    public int getBodyShape() { return bodyShape; }
    public int getBodyAge() { return bodyAge; }
    public int getHeartRate() { return heartRate; }
    public int getResistance50() { return resistance50; }
    public int getResistance500() { return resistance500; }
    public int getTrueResistance50() { return trueResistance50; }
    public int getTrueResistance500() { return trueResistance500; }
    public int getResistanceRH20() { return resistanceRH20; }
    public int getResistanceLH20() { return resistanceLH20; }
    public int getResistanceT20() { return resistanceT20; }
    public int getResistanceRF20() { return resistanceRF20; }
    public int getResistanceLF20() { return resistanceLF20; }
    public int getResistanceRH100() { return resistanceRH100; }
    public int getResistanceLH100() { return resistanceLH100; }
    public int getResistanceT100() { return resistanceT100; }
    public int getResistanceRF100() { return resistanceRF100; }
    public int getResistanceLF100() { return resistanceLF100; }

    /** The resistances at 50 and 500 kHz as the vendor's server expects them ("r50,r500"); its cipher isn't served here, so as measured. */
    public String encryptResistance(double weight, int resistance50, int resistance500) {
        return resistance50 + "," + resistance500;
    }
}
